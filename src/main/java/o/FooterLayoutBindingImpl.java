/*
 * Data binding for a footer layout with no variables: it maps the root and two child
 * LinearLayouts, and tracks only a dirty flag that executing bindings clears.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class FooterLayoutBindingImpl extends FooterLayoutBinding {
    @Nullable
    private static final SparseIntArray sIdsMap = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding counts as dirty before the first invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIdsMap.put(com.torlavia.trading.R.id.layout, 1);
        sIdsMap.put(com.torlavia.trading.R.id.footer, 2);
    }

    public FooterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sIdsMap));
    }

    private FooterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the footer view and slot 1 the layout view, passed to the parent in that
        // order.
        super(bindingComponent, root, (LinearLayout) bindings[2], (LinearLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
    public final void executeBindings() {
        synchronized (this) {
            // With no variables, executing bindings only clears the flag that hasPendingBindings
            // checks.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, although nothing is stored.
        return true;
    }
}
