/*
 * Abstract data binding over four text views, with two bindable strings: a label and a value. The
 * getters return the stored fields directly. The setters are abstract, so a subclass decides how a
 * change reaches the views.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDateBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateEditText;
    @NonNull
    public final TextView monthButton;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView weekButton;

    @Bindable
    protected String mLabel;
    @Bindable
    protected String mValue;

    /**
     * The views are positional, so a subclass must supply the value, month, week and date views in
     * that order. The 0 means no observable local fields are tracked.
     */
    protected TitleDateBinding(Object bindingComponent, View view, TextView valueText, TextView monthButton, TextView weekButton, TextView dateEditText) {
        super(bindingComponent, view, 0);
        this.valueText = valueText;
        this.monthButton = monthButton;
        this.weekButton = weekButton;
        this.dateEditText = dateEditText;
    }

    @Nullable
    public final String getValue() {
        return this.mValue;
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setValue(@Nullable String value);

    @Nullable
    public final String getLabel() {
        return this.mLabel;
    }
}
