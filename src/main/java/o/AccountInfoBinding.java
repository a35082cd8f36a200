/*
 * Data binding for a layout whose root is a LinearLayout holding an account combo box, a password
 * TextView and an ImageView, which go to the superclass once mapBindings fills a four-slot array.
 * The class binds no variables: invalidateAll only sets one dirty bit and asks for a rebind, and
 * executeBindings just clears the flags, so hasPendingBindings reports true from construction
 * until the first executeBindings run.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

public final class AccountInfoBinding extends app.MainAccountInfoBinding {
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll narrows it
     * to bit 0x1.
     */
    private long mDirtyFlags = -1;
    @androidx.annotation.NonNull
    private final LinearLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.view_main_account_info_security_company_imageview, 1);
        sViewsWithIds.put(R.id.view_main_account_info_account_list_combobox, 2);
        sViewsWithIds.put(R.id.view_main_account_info_account_pw_textview, 3);
    }
    public AccountInfoBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 4 sizes the array for the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private AccountInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AccountComboBox) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears any tag on the root before setRootTag stores this binding on it.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for any id.
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }
}
