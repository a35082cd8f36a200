/*
 * View binding for the account login layout: it finds the root LinearLayout and four child views
 * by resource id and passes the children to the base class. No variables or observed fields are
 * bound, so the only state is a dirty flag that invalidateAll raises and executeBindings clears.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class AccountLoginBinding extends AccountLoginBindingBase {
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 set during construction.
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
        return true;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    public AccountLoginBinding(@androidx.annotation.Nullable final DataBindingComponent bindingComponent, @androidx.annotation.NonNull final View root) {
        // Five slots: the root plus the four ids registered in the static block.
        this(bindingComponent, root, AccountLoginBinding.mapBindings(bindingComponent, root, 5, null, AccountLoginBinding.sViewsWithIds));
    }
    private AccountLoginBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot numbers match the static block: 3 is the account combo box, 1 the header, 4 the
        // password input and 2 the logo.
        super(bindingComponent, root, (AccountComboBox) bindings[3], (View) bindings[1], (TextView) bindings[4], (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    static {
        AccountLoginBinding.sViewsWithIds.put(com.torlavia.trading.R.id.action_bar_header, 1);
        AccountLoginBinding.sViewsWithIds.put(com.torlavia.trading.R.id.logo, 2);
        AccountLoginBinding.sViewsWithIds.put(com.torlavia.trading.R.id.account_list_combobox, 3);
        AccountLoginBinding.sViewsWithIds.put(com.torlavia.trading.R.id.input_password, 4);
    }
}
