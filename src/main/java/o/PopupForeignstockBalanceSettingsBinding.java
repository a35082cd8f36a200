package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_popup_foreignstock_balance_settings, which binds no variables. */
public final class PopupForeignstockBalanceSettingsBinding extends StaticLayoutBinding {
    public PopupForeignstockBalanceSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
