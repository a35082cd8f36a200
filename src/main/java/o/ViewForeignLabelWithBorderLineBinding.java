package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_view_foreign_label_with_border_line, which binds no variables. */
public final class ViewForeignLabelWithBorderLineBinding extends StaticLayoutBinding {
    public ViewForeignLabelWithBorderLineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
