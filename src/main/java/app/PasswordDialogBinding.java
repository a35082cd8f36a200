/*
 * Binds the password dialog layout, which has no variables: it maps the two password fields and OK
 * layout for its base class and then runs one empty binding pass. Each later call only sets or
 * clears a single dirty flag.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class PasswordDialogBinding extends PasswordInputBinding {

    /**
     * The two password fields, the OK layout and the OK view are found by id in slots 1 to 4, and
     * slot 0 holds the tagged root.
     */
    @Nullable
    private static final SparseIntArray sViewIds;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(com.torlavia.trading.R.id.input_password1, 1);
        sViewIds.put(com.torlavia.trading.R.id.input_password2, 2);
        sViewIds.put(com.torlavia.trading.R.id.ok_layout, 3);
        sViewIds.put(com.torlavia.trading.R.id.ok, 4);
    }

    public PasswordDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 5, null, sViewIds));
    }

    private PasswordDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 become password1, password2 and okLayout in the base class.
        super(bindingComponent, root, ((EditText) bindings[1]), ((EditText) bindings[2]), ((LinearLayout) bindings[3]));
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Initialized after the super call and before the constructor body, so invalidateAll then
     * overwrites -1 with 1.
     */
    private long mDirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, the pass only clears the flag so that
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value, so a caller cannot tell that
        // nothing was bound.
        return true;
    }
}
