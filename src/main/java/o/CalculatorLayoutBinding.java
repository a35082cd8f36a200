/*
 * Concrete binding for the calculator layout. It resolves the layout's views into an array by ID,
 * hands them to ImageTextLayoutBinding and tracks pending work with a single dirty flag. It binds
 * no variables or expressions, so executeBindings only clears that flag.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

public final class CalculatorLayoutBinding extends ImageTextLayoutBinding {
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts at -1, all bits set, so the binding reads as pending even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // These IDs fill slots 1 to 6 of the bindings array and slot 0 holds the root, which is
        // why mapBindings is asked for 7 slots.
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(R.id.decrement, 2);
        VIEW_IDS.put(R.id.edittext, 3);
        VIEW_IDS.put(R.id.textview, 4);
        VIEW_IDS.put(R.id.increment, 5);
        VIEW_IDS.put(R.id.calculator_image, 6);
    }

    public CalculatorLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, VIEW_IDS));
    }

    private CalculatorLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the superclass order: slot 2 (decrement) becomes firstImage, 3
        // (edittext) editText, 5 (increment) secondImage, 4 textView and 1 title.
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is one dirty state; hasPendingBindings reports
            // it until executeBindings resets it to zero.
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
