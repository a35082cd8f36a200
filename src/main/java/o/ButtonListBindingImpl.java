/*
 * Data binding for a layout whose root LinearLayout holds a ListView and two buttons; it pushes
 * the bound ListItemAdapter into the list. Setting the adapter sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the flags under the object lock and applies the
 * adapter only when a relevant bit is set. invalidateAll sets a separate bit, so the first pass
 * after construction also binds the list.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class ButtonListBindingImpl extends ButtonListBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 1 means the adapter changed and bit 2 means everything is invalid; -1 has every bit set
     * until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;
    static {
        // Maps the two button ids to slots 2 and 3 of the bindings array; the root and the list,
        // slots 0 and 1, are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torlavia.trading.R.id.cancel, 2);
        sViewsWithIds.put(com.torlavia.trading.R.id.modify, 3);
    }

    public ButtonListBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 4 is the size of the bindings array, one slot for each view read by the private
        // constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private ButtonListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (Button) objArr[2], (Button) objArr[3], (ListView) objArr[1]);
        this.rootLayout = (LinearLayout) objArr[0];
        // Clears the tags on the root and on the list once the views have been located.
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 3, the adapter, is accepted; any other id returns false so the caller
        // knows it was not bound.
        if (3 != i) {
            return false;
        }
        setAdapter((ListItemAdapter) obj);
        return true;
    }

    @Override // o.ButtonListBinding
    public final void setAdapter(@Nullable ListItemAdapter listItemAdapter) {
        this.adapter = listItemAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies with the same id 3 that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        // Flags are read and zeroed in one locked step, so a change made during binding sets them
        // again and is not lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ListItemAdapter listItemAdapter = this.adapter;
        // Mask 3 covers both the adapter bit and the invalidate bit. Example: right after
        // construction the flags are 2, and 2 & 3 is 2, so the list is bound even while the
        // adapter is still null.
        if ((j & 3) != 0) {
            this.list.setAdapter(listItemAdapter);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }
}
