package app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import o.AccountListAdapter;

/**
 * Binding of the balance-sync page with the market choice (Korea or US): the account list, the
 * market buttons and the submit button.
 */
public abstract class BalanceSyncBinding extends ViewDataBinding {
    @NonNull
    public final ListView mExchangeCountryView;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final LinearLayout koreaButton;
    @NonNull
    public final LinearLayout usButton;
    @NonNull
    public final LinearLayout countryLayout;
    protected AccountListAdapter mCurrent;

    protected BalanceSyncBinding(Object bindingComponent, View root, ListView list, TextView submitButton,
            LinearLayout koreaButton, LinearLayout usButton, LinearLayout countryLayout) {
        super(bindingComponent, root, 0);
        this.mExchangeCountryView = list;
        this.submitButton = submitButton;
        this.koreaButton = koreaButton;
        this.usButton = usButton;
        this.countryLayout = countryLayout;
    }

    public abstract void setCurrent(AccountListAdapter current);
}
