package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_activity_balance_sync, which binds no variables. */
public final class ActivityBalanceSyncBinding extends StaticLayoutBinding {
    public ActivityBalanceSyncBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
