/*
 * Binds a calculator layout of five views: a root and an inner LinearLayout, an included
 * order-input-bottom layout, an edit text and a keypad. The static block registers the included
 * layout inside view slot 1 at binding slot 2, and maps the edit text and keypad ids to slots 3
 * and 4. mapBindings uses these tables to fill the array that the private constructor casts.
 * Invalidation and the lifecycle owner are also passed to the superclass's buttons binding, and
 * executing bindings only clears the flags and runs that nested binding.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.ForeignStockCalculatorBinding;

import com.torlavia.trading.R;
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorEditText;
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorKeyPadView;

public final class ForeignStockCalculatorBindingImpl extends ForeignStockCalculatorBinding {
    private static final SparseIntArray sViewsWithIds;
    private static final IncludedLayouts sIncludes;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ForeignStockCalculatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and returns five slots, filled according to sIncludes
        // and sViewsWithIds, which the private constructor unpacks.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ForeignStockCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (StockplusTradePopupOrderInputBottomBinding)bindings[2], (ForeignStockCalculatorEditText)bindings[3], (ForeignStockCalculatorKeyPadView)bindings[4]);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        Object object = this;
        synchronized (object) {
            // Bit 2 marks a full rebind; the nested buttons binding is invalidated as well so both
            // parts redraw together.
            this.mDirtyFlags = 2;
        }
        super.buttons.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        Object object = this;
        synchronized (object) {
            // Pending if this binding has any dirty bit; otherwise the answer comes from the
            // nested buttons binding.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return super.buttons.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        super.buttons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field here; other ids report no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeOrderInputBottom(fieldId);
            }
        }
        return false;
    }

    private boolean onChangeOrderInputBottom(int fieldId) {
        switch (fieldId) {
            case 0: {
                Object object = this;
                synchronized (object) {
                    // Only field id 0 sets dirty bit 1 and reports a change; other field ids
                    // return false.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        Object object = this;
        synchronized (object) {
            // Flags are cleared before the nested binding runs; no view of this layout takes a
            // value itself.
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(super.buttons);
    }

    static {
        sIncludes = new IncludedLayouts(5);
        String[] arrstring = new String[1];
        arrstring[0] = "stockplus_trade_popup_order_input_bottom";
        int[] arrn = new int[1];
        arrn[0] = 2;
        // View slot 1 holds the included layout, whose binding goes into slot 2.
        sIncludes.setIncludes(1, arrstring, arrn, new int[]{R.layout.stockplus_trade_popup_order_input_bottom});
        sViewsWithIds = new SparseIntArray();
        // The edit text and keypad ids map to slots 3 and 4, matching the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.popup_calculator_edit_text, 3);
        sViewsWithIds.put(R.id.popup_calculator_pad, 4);
    }
}
