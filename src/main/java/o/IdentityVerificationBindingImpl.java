/*
 * Data binding for an identity-verification layout whose views are reached by id, with no binding
 * variables or expressions. A static table maps each layout id to a slot in the array that
 * mapBindings fills. The private constructor casts those slots to their view types and hands them
 * to the superclass. The dirty flag only records whether a rebind is pending, because
 * executeBindings has nothing to evaluate.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class IdentityVerificationBindingImpl extends IdentityVerificationBinding {
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewIdMap.put(com.torlavia.trading.R.id.checkbox_all, 1);
        viewIdMap.put(com.torlavia.trading.R.id.checkbox1, 2);
        viewIdMap.put(com.torlavia.trading.R.id.setting1, 3);
        viewIdMap.put(com.torlavia.trading.R.id.checkbox2, 4);
        viewIdMap.put(com.torlavia.trading.R.id.setting2, 5);
        viewIdMap.put(com.torlavia.trading.R.id.checkbox3, 6);
        viewIdMap.put(com.torlavia.trading.R.id.setting3, 7);
        viewIdMap.put(com.torlavia.trading.R.id.checkbox4, 8);
        viewIdMap.put(com.torlavia.trading.R.id.setting4, 9);
        viewIdMap.put(com.torlavia.trading.R.id.name, 10);
        viewIdMap.put(com.torlavia.trading.R.id.birthday, 11);
        viewIdMap.put(com.torlavia.trading.R.id.gender, 12);
        viewIdMap.put(com.torlavia.trading.R.id.agency_combobox, 13);
        viewIdMap.put(com.torlavia.trading.R.id.agency_title, 14);
        viewIdMap.put(com.torlavia.trading.R.id.phone_number, 15);
        viewIdMap.put(com.torlavia.trading.R.id.request_auth_number, 16);
        viewIdMap.put(com.torlavia.trading.R.id.auth_number_layout, 17);
        viewIdMap.put(com.torlavia.trading.R.id.auth_number, 18);
        viewIdMap.put(com.torlavia.trading.R.id.time, 19);
        viewIdMap.put(com.torlavia.trading.R.id.check_auth_number, 20);
    }

    public IdentityVerificationBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 21 slots are the root at index 0 plus the 20 ids in viewIdMap; adding an id to the
        // table needs this count raised too.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 21, null, viewIdMap));
    }

    private IdentityVerificationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the superclass constructor's order, not slot order: slot 13
        // (agency_combobox) comes first and slot 1 (checkbox_all) is eleventh.
        super(dataBindingComponent, view, (ComboBox) objArr[13], (TextView) objArr[14], (EditText) objArr[18], (LinearLayout) objArr[17], (EditText) objArr[11], (TextView) objArr[20], (CheckBox) objArr[2], (CheckBox) objArr[4], (CheckBox) objArr[6], (CheckBox) objArr[8], (CheckBox) objArr[1], (EditText) objArr[12], (EditText) objArr[10], (EditText) objArr[15], (TextView) objArr[16], (ImageView) objArr[3], (ImageView) objArr[5], (ImageView) objArr[7], (ImageView) objArr[9], (TextView) objArr[19]);
        this.rootLayout = (LinearLayout) objArr[0];
        // The root's tag is cleared and then setRootTag tags the inflated view, which links the
        // view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 1 marks the binding dirty; the field's initial -1 also counts as pending,
            // since hasPendingBindings only tests for nonzero.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view is written, because the layout has no binding
            // expressions.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i1) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Reports every variable id as handled, but stores nothing.
        return true;
    }
}
