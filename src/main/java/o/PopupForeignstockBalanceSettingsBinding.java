package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

/**
 * Binding of stockplus_trade_popup_foreignstock_balance_settings: the fee and exchange-rate
 * choices; the view state ticks the first or second button of each (mode 0 or 1).
 */
public final class PopupForeignstockBalanceSettingsBinding extends ForeignBalanceSettingsBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private final RadioButton fee0;
    private final RadioButton fee1;
    private final RadioButton exchange0;
    private final RadioButton exchange1;
    private BalanceDisplay.ViewState viewState;
    private boolean dirty = true;

    static {
        VIEW_IDS.put(R.id.fees_group, 5);
        VIEW_IDS.put(R.id.exchage_rate_group, 6);
    }

    public PopupForeignstockBalanceSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private PopupForeignstockBalanceSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RadioGroup) bindings[5], (RadioGroup) bindings[6]);
        fee0 = (RadioButton) bindings[1];
        fee1 = (RadioButton) bindings[2];
        exchange0 = (RadioButton) bindings[3];
        exchange1 = (RadioButton) bindings[4];
        fee0.setTag(null);
        fee1.setTag(null);
        exchange0.setTag(null);
        exchange1.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewState(BalanceDisplay.ViewState state) {
        viewState = state;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        if (viewState != null) {
            fee0.setChecked(viewState.getFeeMode() == 0);
            fee1.setChecked(viewState.getFeeMode() == 1);
            exchange0.setChecked(viewState.getExchangeRateMode() == 0);
            exchange1.setChecked(viewState.getExchangeRateMode() == 1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
