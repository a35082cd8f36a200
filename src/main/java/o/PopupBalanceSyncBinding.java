package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_popup_balance_sync, which binds no variables. */
public final class PopupBalanceSyncBinding extends StaticLayoutBinding {
    public PopupBalanceSyncBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
