package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_view_increment_decrement_edittext, which binds no variables. */
public final class ViewIncrementDecrementEdittextBinding extends StaticLayoutBinding {
    public ViewIncrementDecrementEdittextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
