/*
 * Binds one nullable Boolean, hidden, to the visibility of the indicator frame in an ask-price row
 * layout. The constructor maps ten views from the inflated root, passes nine to the base binding
 * and keeps the root layout itself. setHidden or setVariable store the value and mark bit 0x1,
 * invalidateAll marks bit 0x2, and executeBindings later takes those bits under the object's lock
 * and shows or hides the frame. Null counts as false, so the frame stays visible until hidden is
 * true.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavia.trading.R;

public final class AskPriceBindingImpl extends AskPriceBinding
{
    /**
     * Pending-change bits guarded by synchronized(this): 0x1 means hidden changed, 0x2 means
     * everything must be rebound, and zero means nothing is pending.
     */
    private long dirtyFlags;
    /**
     * Maps layout view ids to slots in the ten-entry bindings array; slots 0 and 1 are not listed
     * here and are read by the constructor as the root layout and the indicator frame.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;

    static {
        AskPriceBindingImpl.sViewsWithIds.put(R.id.view_ask_price_container, 2);
        AskPriceBindingImpl.sViewsWithIds.put(R.id.view_ask_price_value, 3);
        AskPriceBindingImpl.sViewsWithIds.put(R.id.view_ask_price_exchange_mark, 4);
        AskPriceBindingImpl.sViewsWithIds.put(R.id.view_ask_price_exchanged_value, 5);
        AskPriceBindingImpl.sViewsWithIds.put(R.id.view_hold_stock_rate, 6);
        AskPriceBindingImpl.sViewsWithIds.put(R.id.view_ask_price_rate, 7);
        AskPriceBindingImpl.sViewsWithIds.put(R.id.view_residual_gragh, 8);
        AskPriceBindingImpl.sViewsWithIds.put(R.id.view_residual_value, 9);
    }

    public AskPriceBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Ten slots are needed because the highest index used below is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, AskPriceBindingImpl.sViewsWithIds));
    }

    private AskPriceBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot order must match the base constructor's parameter order; each cast throws
        // ClassCastException if the layout puts another view type at that id.
        super(bindingComponent, root, (LinearLayout)bindings[2], (TextView)bindings[4], (PriceValueView)bindings[5], (TextView)bindings[7], (TextView)bindings[3], (TextView)bindings[6], (FrameLayout)bindings[1], (View)bindings[8], (TextView)bindings[9]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.indicatorView.setTag((Object)null);
        this.setRootTag(root);
        // Forces the first executeBindings pass to apply the initial visibility even if setHidden
        // is never called.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because bit 0x2 alone makes executeBindings
            // refresh the only bound view.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean b = true;
        // Only variable id 24 is handled; any other id returns false so the caller knows the value
        // was not applied.
        if (24 == variableId) {
            this.setHidden((Boolean)variable);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setHidden(@Nullable final Boolean hidden) {
        // The field is written outside the lock; executeBindings reads it only after taking its
        // snapshot of the flags.
        this.hidden = hidden;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    // The indicator frame is gone while the bound value is true
    @Override
    public final void executeBindings() {
        long dirty_flags;
        // Flags are copied and reset under the lock, so a setHidden arriving during this pass
        // marks a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirty_flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean hidden = this.hidden;
        final long n = dirty_flags & 3L;
        int visibility = 0;
        if (n != 0L) {
            // safeUnbox turns null into false, so hidden = null keeps the frame visible.
            final boolean safeUnbox = ViewDataBinding.safeUnbox(hidden);
            final boolean b = !safeUnbox;
            if ((dirty_flags & 3L) != 0x0L) {
                if (b) {
                    dirty_flags |= 0x8L;
                }
                else {
                    dirty_flags |= 0x4L;
                }
            }
            // Example: hidden = true gives b = false and visibility 8 (View.GONE); hidden = false
            // or null leaves 0 (View.VISIBLE).
            if (!b) {
                visibility = 8;
            }
        }
        // The view is touched only when bit 0x1 or 0x2 was pending, so a pass with no changes
        // leaves it as it is.
        if ((dirty_flags & 3L) != 0x0L) {
            this.indicatorView.setVisibility(visibility);
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
