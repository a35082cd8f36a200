/*
 * Binds the order-detail radio group layout, which has no variables or expressions. Construction
 * maps the views and schedules one empty binding pass, and later calls only toggle the dirty flag.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class OrderDetailRadioGroupBinding extends OrderDetailBaseBinding {

    /**
     * Seven view ids are placed in slots 1 to 7 for mapBindings. Only slot 0 is kept in a field,
     * and the base constructor receives none of the mapped views.
     */
    @Nullable
    private static final SparseIntArray sViewIds;

    private OrderDetailRadioGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.radioGroup = (LinearLayout) bindings[0];
        this.radioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(com.torlavia.trading.R.id.view_order_detail_radio_group, 1);
        sViewIds.put(com.torlavia.trading.R.id.view_order_detail_radio_button_buy, 2);
        sViewIds.put(com.torlavia.trading.R.id.view_order_detail_radio_button_sell, 3);
        sViewIds.put(com.torlavia.trading.R.id.view_order_detail_radio_button_modify_cancel, 4);
        sViewIds.put(com.torlavia.trading.R.id.view_order_detail_sell_buy, 5);
        sViewIds.put(com.torlavia.trading.R.id.view_order_detail_modify_cancel, 6);
        sViewIds.put(com.torlavia.trading.R.id.view_order_detail_reservation_cancel, 7);
    }

    public OrderDetailRadioGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // The 8 slots cover root slot 0 plus the seven id-mapped views.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 8, null, sViewIds));
    }

    /**
     * Taken from slot 0 and tagged null after mapping. It is declared after the constructors, but
     * Java still assigns field initializers before the constructor body runs.
     */
    @NonNull
    private final LinearLayout radioGroup;

    private long mDirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and it simply records that the one empty pass is still owed.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for every id without storing anything, so callers always see the variable
        // as accepted.
        return true;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, the pass only clears the flag so that hasPendingBindings reports
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
