package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_view_label_label_with_border_line, which binds no variables. */
public final class ViewLabelLabelWithBorderLineBinding extends StaticLayoutBinding {
    public ViewLabelLabelWithBorderLineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
