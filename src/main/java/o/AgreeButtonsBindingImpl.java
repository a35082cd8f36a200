/*
 * Binds a layout made of a root linear layout and two text views, and takes no variables, so its
 * binding step only clears a dirty flag. The constructor maps the views and passes the two text
 * views to the base binding. It then tags the root and calls invalidateAll, which sets the flag
 * and requests a rebind. hasPendingBindings reports true until executeBindings has reset the flag
 * to zero.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

public final class AgreeButtonsBindingImpl extends AgreeButtonsBinding {
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from construction. It
     * becomes 1 after invalidateAll and 0 once the bindings run.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        VIEW_IDS.put(R.id.btn_certification, 1);
        VIEW_IDS.put(R.id.btn_ustock_agree, 2);
    }

    public AgreeButtonsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 3 is the size of the mapped array: one slot for the root and one for each id in
        // VIEW_IDS.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, VIEW_IDS));
    }

    private AgreeButtonsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's own tag before setRootTag records this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        // All access to the flag goes through this object's lock, which hasPendingBindings and
        // executeBindings also take.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Reports every variable id as handled without storing the value, and nothing here reads
        // one.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false;
    }
}
