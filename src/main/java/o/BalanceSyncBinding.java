/*
 * Binds a layout whose root LinearLayout holds a ListView and a TextView, and pushes the bound
 * AccountListAdapter into the list. The single variable, id 39, is stored through setCurrent,
 * which sets a dirty bit and requests a rebind. executeBindings later reads and clears the flags
 * under the lock, then sets the adapter if either bit is pending.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

public final class BalanceSyncBinding extends BindingBase {

    /**
     * Maps the submit view's id to slot 2 of the array that mapBindings fills, so the TextView is
     * found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout container;
    /**
     * Bit 1 marks a new adapter and bit 2 a full invalidation; starting at -1 keeps
     * hasPendingBindings true before the first bind.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance_sync_submit, 2);
    }

    public BalanceSyncBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private BalanceSyncBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Slots follow mapBindings: 0 is the root container, 1 the list, 2 the submit TextView.
        super(dataBindingComponent, view, (ListView) objects[1], (TextView) objects[2]);
        this.list.setTag(null);
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        setRootTag(view);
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
    public final boolean setVariable(int i, @Nullable Object obj) {
        boolean z;
        if (39 == i) {
            setCurrent((AccountListAdapter) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setCurrent(@Nullable AccountListAdapter current) {
        this.mCurrent = current;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccountListAdapter current = this.mCurrent;
        // Mask 3 covers both bits, so either setCurrent or invalidateAll leads to setAdapter, and
        // a null adapter is passed on as is.
        if ((j & 3) != 0) {
            this.list.setAdapter(current);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
