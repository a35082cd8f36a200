/*
 * Data binding for a balance table layout whose root is a ConstraintLayout holding four views with
 * ids. It binds no variables, so its work is mapping those views once and tracking a dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class BalanceTableBindingImpl extends BalanceTableBinding {
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Starts at -1 so hasPendingBindings reports true before the first invalidateAll; 1 means a
     * rebind is pending, 0 means none.
     */
    private long mDirtyFlags = -1;

    static {
        VIEWS_WITH_IDS.put(com.torlavia.trading.R.id.balance_table_layout, 1);
        VIEWS_WITH_IDS.put(com.torlavia.trading.R.id.balance_table, 2);
        VIEWS_WITH_IDS.put(com.torlavia.trading.R.id.balance_error_layout, 3);
        VIEWS_WITH_IDS.put(com.torlavia.trading.R.id.balance_error_text, 4);
    }

    public BalanceTableBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: the root plus the four ids above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, VIEWS_WITH_IDS));
    }

    private BalanceTableBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots go to the superclass in its own order (error layout 3, error text 4, table 2,
        // table layout 1), not in slot order.
        super(dataBindingComponent, view, (LinearLayout) objArr[3], (TextView) objArr[4], (TableView) objArr[2], (RelativeLayout) objArr[1]);
        this.mRootLayout = (ConstraintLayout) objArr[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            try {
                this.mDirtyFlags = 1;
            } catch (Throwable th) {
                throw th;
            }
        }
        // Called after the lock is released and the flag is set, so the executeBindings it
        // schedules sees the pending state.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, running the bindings only clears the pending flag.
            this.mDirtyFlags = 0;
        }
    }
}
