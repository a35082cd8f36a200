package o;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of stockplus_trade_activity_ustock_balance_setting: the screen's two buttons. */
public abstract class StockplusTradeActivityUstockBalanceSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;

    protected StockplusTradeActivityUstockBalanceSettingBinding(Object component, View root, int localFieldCount,
            Button primaryButton, Button secondaryButton) {
        super(component, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
