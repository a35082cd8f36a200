package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_activity_ustock_sync_balance, which binds no variables. */
public final class ActivityUstockSyncBalanceBinding extends StaticLayoutBinding {
    public ActivityUstockSyncBalanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
