package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of the account-info header: the firm's logo, the account combo box and the password field. */
public abstract class AccountInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AccountComboBox accountCombo;
    @NonNull
    public final TextView passwordText;
    @NonNull
    public final ImageView firmImage;

    protected AccountInfoLayoutBinding(Object bindingComponent, View root, AccountComboBox accountCombo, TextView passwordText, ImageView firmImage) {
        super(bindingComponent, root, 0);
        this.accountCombo = accountCombo;
        this.passwordText = passwordText;
        this.firmImage = firmImage;
    }
}
