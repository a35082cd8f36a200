/*
 * Concrete binding for the account-selection layout that feeds the bound AccountListAdapter into
 * the ListView. The constructor maps the inflated views into a five-slot array, takes the list and
 * submit button from it, and then invalidates everything. Setting the adapter, directly or through
 * setVariable with id 2, marks a dirty bit and requests a rebind. executeBindings later reads and
 * clears the flags under the lock and applies the adapter only when a relevant bit is set.
 */
package app;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

public final class SelectAccountBindingImpl extends SelectAccountBinding {
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mRoot;

    static {
        // Maps view ids that have no binding expressions to their slots in the mapBindings array;
        // slot 3 becomes the submit button, and slots 2 and 4 are not read here.
        sViewIds.put(R.id.activity_ustock_select_account_title_layout, 2);
        sViewIds.put(R.id.activity_ustock_select_account_submit, 3);
        sViewIds.put(R.id.activity_ustock_select_account_list_layout, 4);
    }

    public SelectAccountBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, sViewIds));
    }

    private SelectAccountBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, (ListView) objects[1], (Button) objects[3]);
        this.list.setTag(null);
        this.mRoot = (ConstraintLayout) objects[0];
        this.mRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-rebind bit; executeBindings tests it together with bit 1 through
            // the mask 3.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variableBinder) {
        boolean state;
        // Only variable id 2 is accepted; any other id returns false, so the caller knows the
        // value was not consumed.
        if (2 == variableId) {
            this.setCurrent((AccountListAdapter) variableBinder);
            state = true;
        } else {
            state = false;
        }
        return state;
    }

    @Override
    public final void setCurrent(@Nullable AccountListAdapter current) {
        this.current = current;
        synchronized (this) {
            // Bit 1 records that the adapter changed; using OR keeps a pending full-rebind bit
            // intact.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        AccountListAdapter current = this.current;
        // Example: right after construction the flags are 2, and 2 & 3 is nonzero, so the list
        // gets the adapter even while it is still null.
        if ((dirtyFlags & 3) != 0) {
            this.list.setAdapter(current);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
