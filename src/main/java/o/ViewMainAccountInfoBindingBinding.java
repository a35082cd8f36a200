package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_view_main_account_info_binding, which binds no variables. */
public final class ViewMainAccountInfoBindingBinding extends StaticLayoutBinding {
    public ViewMainAccountInfoBindingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
