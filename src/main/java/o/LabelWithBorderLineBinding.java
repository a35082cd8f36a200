package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of view_label_label_with_border_line; LabelWithBorderLineBindingImpl fills it. */
public abstract class LabelWithBorderLineBinding extends ViewDataBinding {
    protected LabelWithBorderLineBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
