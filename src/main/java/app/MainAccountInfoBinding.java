package app;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the account-info header (layout stockplus_trade_view_main_account_info_binding) that
 * the U-stock screens and the account-info layout include.
 */
public abstract class MainAccountInfoBinding extends ViewDataBinding {

    protected MainAccountInfoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
