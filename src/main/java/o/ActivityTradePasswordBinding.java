package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_activity_trade_password, which binds no variables. */
public final class ActivityTradePasswordBinding extends TradePasswordBinding {
    public ActivityTradePasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
