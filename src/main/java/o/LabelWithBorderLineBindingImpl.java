/*
 * Data binding class for a label layout with a border line, which has no bound variables. It maps
 * the root LinearLayout and four child views into a five-slot array, and tracks pending work with
 * one dirty flag. invalidateAll marks it dirty and asks for a rebind, and executeBindings only
 * clears the flag, since nothing is bound.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

public final class LabelWithBorderLineBindingImpl extends LabelWithBorderLineBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, all bits set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout labelLayout;

    static {
        sViewsWithIds.put(R.id.view_label_label_with_border_line_layout, 1);
        sViewsWithIds.put(R.id.view_label_label_with_border_line_left_label, 2);
        sViewsWithIds.put(R.id.view_label_label_with_border_line_right_label, 3);
        sViewsWithIds.put(R.id.view_label_label_with_border_line_mark_label, 4);
    }

    public LabelWithBorderLineBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private LabelWithBorderLineBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view);
        this.labelLayout = (LinearLayout) objArr[0];
        // Clears the tag the root layout carried for binding lookup; setRootTag then attaches this
        // binding to the root view.
        this.labelLayout.setTag(null);
        setRootTag(view);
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
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Reports every variable id as accepted without storing anything.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
