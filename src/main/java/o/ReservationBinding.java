/*
 * Data binding for a reservation layout: a LinearLayout root holding a cancel TextView, a ListView
 * and a Switch, with one variable, a ReservationOrderAdapter. Setting the adapter, directly or
 * through setVariable with id 3, stores it, marks dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under a lock and puts the adapter on the list when
 * bit 0x1 or 0x2 is set. invalidateAll sets bit 0x2, so the first pass sets the adapter even while
 * it is still null.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

public final class ReservationBinding extends ReservationLayoutBinding {
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @androidx.annotation.NonNull
    private final LinearLayout mRootLayout;

    static {
        // Only the switch and the cancel view are found by id; slot 1, the list, has no entry
        // here, and its tag is cleared in the constructor along with the root's.
        sViewsWithIds.put(R.id.reservation_switch, 2);
        sViewsWithIds.put(R.id.reservation_cancel, 3);
    }
    public ReservationBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ReservationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3]
            , (ListView) bindings[1]
            , (Switch) bindings[2]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.reservationList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks everything dirty; the 0x3 mask in executeBindings covers it and the
            // adapter's bit 0x1.
            mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so the caller knows this binding ignored it.
        if (3 == variableId) {
            setAdapter((ReservationOrderAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAdapter(@androidx.annotation.Nullable ReservationOrderAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3, the same id setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setAdapter during binding sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReservationOrderAdapter Adapter = this.mAdapter;
        if ((dirtyFlags & 0x3L) != 0) {
            this.reservationList.setAdapter(Adapter);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }
}
