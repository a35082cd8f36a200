package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of the account login page: its header, the firm logo, the account list and the password field. */
public abstract class AccountLoginBindingBase extends ViewDataBinding {
    @NonNull
    public final AccountComboBox accountListCombobox;
    @NonNull
    public final View actionBarHeader;
    @NonNull
    public final TextView inputPassword;
    @NonNull
    public final ImageView logo;

    protected AccountLoginBindingBase(Object bindingComponent, View root, AccountComboBox accountListCombobox,
            View actionBarHeader, TextView inputPassword, ImageView logo) {
        super(bindingComponent, root, 0);
        this.accountListCombobox = accountListCombobox;
        this.actionBarHeader = actionBarHeader;
        this.inputPassword = inputPassword;
        this.logo = logo;
    }
}
