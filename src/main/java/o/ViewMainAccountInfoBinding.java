package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_view_main_account_info, which binds no variables. */
public final class ViewMainAccountInfoBinding extends StaticLayoutBinding {
    public ViewMainAccountInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
