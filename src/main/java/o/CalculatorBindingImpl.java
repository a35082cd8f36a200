/*
 * Binds the calculator popup layout for CalculatorBinding: a static table numbers the view slots,
 * the public constructor resolves them with mapBindings and hands them to the superclass, and the
 * bottomButtons binding is driven in step with this one. Dirty state lives in mDirtyFlags under
 * the object's lock; invalidateAll sets it and requests a rebind, while executeBindings clears it
 * and then runs bottomButtons. setVariable binds nothing.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorEditText;
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorKeyPadView;

public final class CalculatorBindingImpl extends CalculatorBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root container, 1 the inner LinearLayout hosting the include, 2 the
        // included bottom layout's binding, and 3 to 5 the edit text, exchanged-price text and key
        // pad.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The bottom layout is included inside slot 1 and its binding stored at slot 2, which the
        // constructor casts to StockplusTradePopupOrderInputBottomBinding.
        sIncludes.setIncludes(1, new String[]{"stockplus_trade_popup_order_input_bottom"}, new int[]{2}, new int[]{com.torlavia.trading.R.layout.stockplus_trade_popup_order_input_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torlavia.trading.R.id.popup_calculator_edit_text, 3);
        sViewsWithIds.put(com.torlavia.trading.R.id.popup_text_exchanged_price, 4);
        sViewsWithIds.put(com.torlavia.trading.R.id.popup_calculator_pad, 5);
    }

    @androidx.annotation.NonNull
    private final LinearLayout container;
    @androidx.annotation.NonNull
    private final LinearLayout inputBottom;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2, and bit 0x1
     * is added when field 0 reports a change.
     */
    private long mDirtyFlags = -1L;

    public CalculatorBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot number given in sViewsWithIds or sIncludes, or inflation
        // fails with a ClassCastException.
        super(bindingComponent, root, ((StockplusTradePopupOrderInputBottomBinding) bindings[2]), ((ForeignStockCalculatorEditText) bindings[3]), ((ForeignStockCalculatorKeyPadView) bindings[5]), ((TextView) bindings[4]));
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.inputBottom = ((LinearLayout) bindings[1]);
        this.inputBottom.setTag(null);

        // Registers this binding on the root view so it can be found from that view later.
        setRootTag(root);

        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock because hasPendingBindings and executeBindings read and clear
            // the same field under it.
            mDirtyFlags = 2L;
        }
        // The nested binding is invalidated as well, so one call refreshes the whole popup.
        this.bottomButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own flags are checked first, and bottomButtons is asked only when they
        // are clear; pending work in either gives true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bottomButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return setFieldZeroDirty(fieldId);
        }
        return false;
    }

    private boolean setFieldZeroDirty(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // OR keeps bits already set, so a value of 2 becomes 3.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before the nested binding runs, so a change marked during that run stays
            // pending for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomButtons);
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for every id, but the value is ignored.
        return true;
    }

}
