package core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.MainAccountInfoBinding;

/**
 * Binding of a layout that includes the account-info header and shows it while accountInfoVisible
 * is set (variable 44).
 */
public abstract class AccountInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MainAccountInfoBinding mainAccountInfo;
    protected boolean accountInfoVisible;

    protected AccountInfoLayoutBinding(Object bindingComponent, View root, MainAccountInfoBinding mainAccountInfo) {
        super(bindingComponent, root, 1);
        this.mainAccountInfo = mainAccountInfo;
        setContainedBinding(mainAccountInfo);
    }

    public abstract void setAccountInfoVisible(boolean visible);
}
