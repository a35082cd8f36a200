package app;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import o.AccountComboBox;

/**
 * Binding of the account-info header (layout stockplus_trade_view_main_account_info_binding) that
 * the U-stock screens and the account-info layout include: the firm's icon, the account combo and the
 * action button (log in / enter the account password), whose label is the status text.
 */
public abstract class MainAccountInfoBinding extends ViewDataBinding {
    public final ImageView firmIcon;
    public final AccountComboBox accountCombo;
    public final TextView actionButton;
    /** Whether the stock tab is the one shown under the header. */
    public boolean stockTabSelected;

    protected MainAccountInfoBinding(Object bindingComponent, View root, AccountComboBox accountCombo, TextView actionButton, ImageView firmIcon) {
        super(bindingComponent, root, 0);
        this.firmIcon = firmIcon;
        this.accountCombo = accountCombo;
        this.actionButton = actionButton;
    }

    public void setFirmIcon(Drawable icon) {
        this.firmIcon.setImageDrawable(icon);
    }

    /** Logged out, the combo has no accounts to offer and the button asks for a log-in. */
    public void setLoggedIn(boolean loggedIn) {
        this.accountCombo.setEnabled(loggedIn);
    }

    public void setStockTabSelected(boolean selected) {
        this.stockTabSelected = selected;
    }

    public void setStatusText(String text) {
        this.actionButton.setText(text);
    }
}
