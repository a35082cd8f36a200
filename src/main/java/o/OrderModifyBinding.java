/*
 * Binds an order-modify layout of sixteen views to one bindable Boolean, hidden, which toggles the
 * visibility of three inner layouts and the price edit text. mapBindings fills slots 0 to 15, the
 * static id table places the named views at slots 5 to 15, and the superclass receives them by
 * cast. setHidden sets dirty bit 1 and requests a rebind. executeBindings then reads and clears
 * the flags under the lock and applies the visibility outside it.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavia.trading.R;
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockIncrementDecrementEditText;

public final class OrderModifyBinding extends BaseOrderModifyBinding {
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * -1 until the constructor's invalidateAll sets 2; bit 1 means hidden changed and bit 2 means
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    public OrderModifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    private OrderModifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView)bindings[5], (Button)bindings[15], (PairDataComboBox)bindings[9], (ForeignStockIncrementDecrementEditText)bindings[1], (ForeignStockIncrementDecrementEditText)bindings[10], (TextView)bindings[13], (TextView)bindings[11], (TextView)bindings[14], (TextView)bindings[6], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[12]);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout)bindings[4];
        this.mboundView4.setTag(null);
        this.priceEdittext.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        OrderModifyBinding orderModifyBinding = this;
        synchronized (orderModifyBinding) {
            // Bit 2 makes the next executeBindings reapply visibility even if hidden was never
            // set.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        OrderModifyBinding orderModifyBinding = this;
        synchronized (orderModifyBinding) {
            if (this.mDirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean bl = false;
        switch (variableId) {
            // Variable id 25 is hidden; a non-Boolean value makes the cast throw
            // ClassCastException, and any other id returns false.
            case 25: {
                this.setHidden((Boolean)variable);
                bl = true;
            }
        }
        return bl;
    }

    @Override
    public final void setHidden(@Nullable Boolean hidden) {
        this.hidden = hidden;
        OrderModifyBinding orderModifyBinding = this;
        synchronized (orderModifyBinding) {
            this.mDirtyFlags |= 1L;
        }
        // Property 25 listeners are notified before the rebind is scheduled.
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        OrderModifyBinding orderModifyBinding = this;
        synchronized (orderModifyBinding) {
            // Copying and clearing under the lock means a setHidden that runs during this pass
            // sets fresh bits, which cause another pass.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bl = this.hidden;
        int n2 = 0;
        // Mask 3 covers both the hidden bit (1) and the full-invalidate bit (2).
        if ((l & 3) != 0) {
            // safeUnbox turns a null hidden into false, so the views stay visible until hidden is
            // set.
            boolean hide = ViewDataBinding.safeUnbox(bl);
            l |= hide ? 8L : 4L;
            // a true value hides the inputs
            n2 = hide ? 8 : 0;
        }
        if ((l & 3) != 0) {
            // Example: hidden true gives 8 (View.GONE) for all four views; false or null gives 0
            // (View.VISIBLE).
            this.mboundView2.setVisibility(n2);
            this.mboundView3.setVisibility(n2);
            this.mboundView4.setVisibility(n2);
            this.priceEdittext.setVisibility(n2);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    static {
        // Maps view ids to binding slots 5 to 15, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        OrderModifyBinding.sViewsWithIds.put(R.id.button_close, 5);
        OrderModifyBinding.sViewsWithIds.put(R.id.text_original_order_number, 6);
        OrderModifyBinding.sViewsWithIds.put(R.id.text_stock_name, 7);
        OrderModifyBinding.sViewsWithIds.put(R.id.text_stock_code, 8);
        OrderModifyBinding.sViewsWithIds.put(R.id.order_option, 9);
        OrderModifyBinding.sViewsWithIds.put(R.id.quantity_edittext, 10);
        OrderModifyBinding.sViewsWithIds.put(R.id.text_exchanged_price, 11);
        OrderModifyBinding.sViewsWithIds.put(R.id.text_total_price, 12);
        OrderModifyBinding.sViewsWithIds.put(R.id.text_exchange_total_mark, 13);
        OrderModifyBinding.sViewsWithIds.put(R.id.text_exchanged_total_price, 14);
        OrderModifyBinding.sViewsWithIds.put(R.id.modify_order_button, 15);
    }
}
