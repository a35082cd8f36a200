package o;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the foreign-stock balance settings popup (stockplus_trade_popup_foreignstock_balance_settings):
 * the fee-basis and exchange-rate-basis radio groups, checked from a BalanceDisplay.ViewState.
 */
public abstract class ForeignBalanceSettingsBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup feeGroup;
    @NonNull
    public final RadioGroup exchangeGroup;
    protected BalanceDisplay.ViewState viewState;

    protected ForeignBalanceSettingsBinding(Object bindingComponent, View root, RadioGroup feeGroup, RadioGroup exchangeGroup) {
        super(bindingComponent, root, 0);
        this.feeGroup = feeGroup;
        this.exchangeGroup = exchangeGroup;
    }

    public abstract void setViewState(BalanceDisplay.ViewState viewState);
}
