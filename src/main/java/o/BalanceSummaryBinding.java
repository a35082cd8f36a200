/*
 * View binding for the balance summary layout. It maps the root LinearLayout and three child ids
 * into a four-slot array but keeps only the root, passing nothing else to the base class. With no
 * variables or field observers, executeBindings only clears the dirty flag.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public final class BalanceSummaryBinding extends BalanceSummaryBindingBase {
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    public BalanceSummaryBinding(@androidx.annotation.Nullable final DataBindingComponent bindingComponent, @androidx.annotation.NonNull final View root) {
        // Four slots: the root at 0 and the group, local and foreign balance views at 1 to 3.
        this(bindingComponent, root, BalanceSummaryBinding.mapBindings(bindingComponent, root, 4, null, BalanceSummaryBinding.sViewsWithIds));
    }
    private BalanceSummaryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it; setRootTag then stores this binding
        // on the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, @androidx.annotation.Nullable final Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }
    static {
        BalanceSummaryBinding.sViewsWithIds.put(com.torlavia.trading.R.id.balance_group, 1);
        BalanceSummaryBinding.sViewsWithIds.put(com.torlavia.trading.R.id.balance_local, 2);
        BalanceSummaryBinding.sViewsWithIds.put(com.torlavia.trading.R.id.balance_foreign, 3);
    }
}
