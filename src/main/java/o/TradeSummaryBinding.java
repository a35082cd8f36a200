/*
 * Binds a layout with two text views, found by the trade-price and trade-volume ids, and passes
 * them to TwoTextBinding as its start and end views. No variables are bound, so setVariable
 * accepts any id without storing it and executeBindings only clears the dirty flags.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class TradeSummaryBinding extends TwoTextBinding {

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @androidx.annotation.NonNull
    private final LinearLayout tradeLayout;
    private long dirtyFlags = -1L;

    static {
        // Slot 1 becomes the start view and slot 2 the end view, with the root in slot 0, which
        // matches the count of 3.
        TradeSummaryBinding.sViewsWithIds.put(com.torlavia.trading.R.id.trade_price,1);
        sViewsWithIds.put(com.torlavia.trading.R.id.trade_volume,2);
    }
    public TradeSummaryBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,(androidx.databinding.ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }
    private TradeSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        this.tradeLayout = (LinearLayout) bindings[0];
        this.tradeLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this){
         // One bit is enough because no variable has its own dirty bit.
         this.dirtyFlags=1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this){
         return this.dirtyFlags!=0L;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this){
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags=0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for every id without storing the variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change triggers a rebind.
        return false;
    }
}
