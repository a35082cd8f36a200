package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

public final class LabelBorderLineLayoutBindingImpl extends LabelBorderLineLayoutBinding {
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Slot numbers index the bindings array; slot 0 is the root view, so five entries are
        // needed.
        VIEW_IDS.put(R.id.view_label_label_with_border_line_layout, 1);
        VIEW_IDS.put(R.id.view_label_label_with_border_line_left_label, 2);
        VIEW_IDS.put(R.id.view_label_label_with_border_line_right_label, 3);
        VIEW_IDS.put(R.id.view_label_label_with_border_line_mark_label, 4);
    }

    public LabelBorderLineLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private LabelBorderLineLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mark and right slots are swapped because the superclass takes left, mark, right
        // while the ids are numbered left, right, mark.
        super(bindingComponent, root, (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        // Slot 0 is the root itself, separate from the inner layout in slot 1 passed above.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        // With no variables to apply, executing only marks the binding clean.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }
}
