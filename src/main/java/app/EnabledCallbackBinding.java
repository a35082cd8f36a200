/*
 * Data-binding class for the balance-sync layout, with one variable: an account list adapter that
 * becomes the adapter of the exchange-country list. setCurrent stores the adapter, sets bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. executeBindings clears the flags and reapplies
 * the adapter when either bit is set.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class EnabledCallbackBinding extends BalanceSyncBinding {
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;

    static {
        // Slots 2–5 of the 6-slot bindings array are fixed here; slot 1 is the list that receives
        // the adapter, and slot 0 is the root.
        sViewsWithIds.put(com.torlavia.trading.R.id.exchange_country_layout, 2);
        sViewsWithIds.put(com.torlavia.trading.R.id.exchange_country_button_kr, 3);
        sViewsWithIds.put(com.torlavia.trading.R.id.exchange_country_button_us, 4);
        sViewsWithIds.put(com.torlavia.trading.R.id.balance_sync_submit, 5);
    }

    public EnabledCallbackBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private EnabledCallbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ListView) bindings[1], (TextView) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[2]);
        this.mExchangeCountryView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only id 3 is consumed; any other id returns false without storing anything.
        if (3 != variableId) {
            return false;
        }
        setCurrent((o.AccountListAdapter) variable);
        return true;
    }

    @Override
    public final void setCurrent(@androidx.annotation.Nullable o.AccountListAdapter Current) {
        this.mCurrent = Current;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and zeroed under the lock, so a setCurrent call that runs during the pass is
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        o.AccountListAdapter current = this.mCurrent;
        // Mask 3 covers setCurrent (1) and invalidateAll (2); a null adapter is passed through as
        // is.
        if ((dirtyFlags & 3) != 0) {
            this.mExchangeCountryView.setAdapter(current);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
