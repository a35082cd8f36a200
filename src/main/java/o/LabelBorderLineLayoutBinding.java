package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBorderLineLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView leftLabel;
    @NonNull
    public final TextView markLabel;
    @NonNull
    public final TextView rightLabel;

    /**
     * The layout argument becomes rootLayout, but LabelBorderLineLayoutBindingImpl passes its slot 1
     * here and keeps slot 0, the real root, for itself.
     */
    protected LabelBorderLineLayoutBinding(Object object, View view, LinearLayout linearLayout, TextView leftLabel, TextView markLabel, TextView rightLabel) {
        super(object, view, 0);
        this.rootLayout = linearLayout;
        this.leftLabel = leftLabel;
        this.markLabel = markLabel;
        this.rightLabel = rightLabel;
    }
}
