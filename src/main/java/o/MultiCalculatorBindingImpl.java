/*
 * Binds the multi-calculator popup layout for MultiCalculatorBinding: a static table numbers
 * nineteen view slots, the public constructor resolves them through mapBindings and passes them to
 * the superclass, and the included bottom-buttons binding is kept in step. mDirtyFlags, guarded by
 * the object's lock, is the only binding state; invalidateAll sets it and requests a rebind,
 * onFieldChange adds bit 0x1 for field 0, and executeBindings clears it before executing
 * bottomButtons. No variables are bound.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorEditText;
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorKeyPadView;

public final class MultiCalculatorBindingImpl extends MultiCalculatorBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nineteen slots: 0 is the root, 1 the include host, 2 the included bottom binding, and 3
        // to 18 the views numbered below, each cast by its slot in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The bottom layout is nested in slot 1 with its binding at slot 2; changing either index
        // means changing the matching cast in the constructor.
        sIncludes.setIncludes(1, new String[]{"stockplus_trade_popup_order_input_bottom"}, new int[]{2}, new int[]{com.torlavia.trading.R.layout.stockplus_trade_popup_order_input_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torlavia.trading.R.id.calculators_ask_price_view, 3);
        sViewsWithIds.put(com.torlavia.trading.R.id.calculators_radio_group, 4);
        sViewsWithIds.put(com.torlavia.trading.R.id.calculators_radio_btn1, 5);
        sViewsWithIds.put(com.torlavia.trading.R.id.calculators_radio_btn2, 6);
        sViewsWithIds.put(com.torlavia.trading.R.id.popup_calculator_edit_text_1, 7);
        sViewsWithIds.put(com.torlavia.trading.R.id.popup_text_exchanged_price, 8);
        sViewsWithIds.put(com.torlavia.trading.R.id.popup_calculator_edit_text_2, 9);
        sViewsWithIds.put(com.torlavia.trading.R.id.popup_calculator_edit_text_3, 10);
        sViewsWithIds.put(com.torlavia.trading.R.id.popup_layout_exchange_price_2, 11);
        sViewsWithIds.put(com.torlavia.trading.R.id.popup_text_exchange_price_2, 12);
        sViewsWithIds.put(com.torlavia.trading.R.id.popup_total_price_layout, 13);
        sViewsWithIds.put(com.torlavia.trading.R.id.popup_text_total_price, 14);
        sViewsWithIds.put(com.torlavia.trading.R.id.popup_text_total_exchange_price, 15);
        sViewsWithIds.put(com.torlavia.trading.R.id.popup_quantity_layout, 16);
        sViewsWithIds.put(com.torlavia.trading.R.id.quantity, 17);
        sViewsWithIds.put(com.torlavia.trading.R.id.popup_calculator_pad, 18);
    }

    @androidx.annotation.NonNull
    private final LinearLayout container;
    @androidx.annotation.NonNull
    private final LinearLayout inputBottom;

    /**
     * Begins with all bits set until invalidateAll in the constructor stores 2.
     */
    private long mDirtyFlags = -1L;

    public MultiCalculatorBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private MultiCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not slot order: the radio group
        // at slot 4 follows both buttons at 5 and 6, and the key pad at 18 comes right after the
        // edit texts at 7, 9 and 10.
        super(bindingComponent, root, ((CalculatorAskPriceView) bindings[3]), ((RadioButton) bindings[5]), ((RadioButton) bindings[6]), ((RadioGroup) bindings[4]), ((StockplusTradePopupOrderInputBottomBinding) bindings[2]), ((ForeignStockCalculatorEditText) bindings[7]), ((ForeignStockCalculatorEditText) bindings[9]), ((ForeignStockCalculatorEditText) bindings[10]), ((ForeignStockCalculatorKeyPadView) bindings[18]), ((LinearLayout) bindings[11]), ((LinearLayout) bindings[16]), ((TextView) bindings[12]), ((TextView) bindings[8]), ((TextView) bindings[15]), ((TextView) bindings[14]), ((LinearLayout) bindings[13]), ((TextView) bindings[17]));
        this.container = ((LinearLayout) bindings[0]);
        // Tags on the two layouts this class keeps for itself are cleared once the views are
        // collected.
        this.container.setTag(null);
        this.inputBottom = ((LinearLayout) bindings[1]);
        this.inputBottom.setTag(null);

        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);

        // Marks everything dirty and schedules the first bind before the object is used.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock that hasPendingBindings and executeBindings also take, so
            // they never see a half-updated value.
            mDirtyFlags = 2L;
        }
        // Invalidating the nested binding too makes one call refresh the whole popup.
        this.bottomButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set; the nested binding is asked only when this one is
            // clean.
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
        // Only local field 0 is observed; other ids give false, meaning no rebind.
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
                    // OR keeps bits already set, for example 2 becomes 3, so an earlier full
                    // invalidation is not lost.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before the nested binding executes, so a change flagged during that run
            // stays pending for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bottomButtons);
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Reports success for every id even though nothing is stored.
        return true;
    }

}
