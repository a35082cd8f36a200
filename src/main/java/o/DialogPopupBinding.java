/*
 * Data binding for a popup with cancel and OK buttons. The static table maps the two button ids to
 * binding slots 1 and 2, and slot 0 holds the root LinearLayout. A single dirty flag tracks
 * pending work.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DialogPopupBinding extends StockplusTradePopupOrderInputBottomBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout buttonLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.torlavia.trading.R.id.popup_cancel, 1);
        sViewsWithIds.put(com.torlavia.trading.R.id.popup_ok, 2);
    }

    public DialogPopupBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Three slots are mapped: the root layout and the two buttons listed in sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private DialogPopupBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Button) bindings[1], (Button) bindings[2]);
        this.buttonLayout = (LinearLayout) bindings[0];
        this.buttonLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks everything dirty under the lock before requesting a rebind, so
            // hasPendingBindings reports true until executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no variables to apply, so executing bindings only clears the dirty flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are bound, yet every id is reported as accepted.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
