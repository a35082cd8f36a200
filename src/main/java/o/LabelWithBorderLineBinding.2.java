package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding with no variables and no observed fields, so executing it only clears the dirty flag.
 */
public final class LabelWithBorderLineBinding extends LabelWithBorderLineBindingBase {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout labelLayout;

    public LabelWithBorderLineBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 5 slots are mapped: the root layout in slot 0 plus the four ids registered below.
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private LabelWithBorderLineBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        // Starts with every bit set; invalidateAll then narrows it to the single bit 1.
        this.mDirtyFlags = -1L;
        this.labelLayout = (LinearLayout)bindings[0];
        this.labelLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A single dirty bit is enough because no individual field needs tracking.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, so any variable is accepted and then ignored.
        return true;
    }

    static {
        // Maps view ids to binding slots 1 to 4; slot 0 holds the root layout.
        sViewsWithIds.put(com.torlavia.trading.R.id.view_label_label_with_border_line_layout, 1);
        sViewsWithIds.put(com.torlavia.trading.R.id.view_label_label_with_border_line_left_label, 2);
        sViewsWithIds.put(com.torlavia.trading.R.id.view_label_label_with_border_line_right_label, 3);
        sViewsWithIds.put(com.torlavia.trading.R.id.view_label_label_with_border_line_mark_label, 4);
    }
}
