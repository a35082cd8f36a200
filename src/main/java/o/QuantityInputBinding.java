package o;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The quantity input row: minus, the typed value, plus and a unit text; greyed while checked. */
public abstract class QuantityInputBinding extends ViewDataBinding {
    @NonNull
    public final ImageView decrement;
    @NonNull
    public final EditText primaryText;
    @NonNull
    public final ImageView increment;
    @NonNull
    public final TextView secondaryText;
    @Nullable
    protected Boolean mChecked;

    protected QuantityInputBinding(Object component, View view, ImageView decrement, EditText primaryText,
            ImageView increment, TextView secondaryText) {
        super(component, view, 0);
        this.decrement = decrement;
        this.primaryText = primaryText;
        this.increment = increment;
        this.secondaryText = secondaryText;
    }

    public abstract void setChecked(@Nullable Boolean checked);
}
