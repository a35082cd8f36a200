package o;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_activity_ustock_sync_balance: the account list and the sync button. */
public final class ActivityUstockSyncBalanceBinding extends StaticLayoutBinding {
    public final ListView accountList;
    public final View syncButton;
    private AccountListAdapter adapter;

    public ActivityUstockSyncBalanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        accountList = root.findViewById(com.torlavia.trading.R.id.ustock_sync_balance_list);
        syncButton = root.findViewById(com.torlavia.trading.R.id.ustock_sync_balance_button);
    }

    public AccountListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(AccountListAdapter adapter) {
        this.adapter = adapter;
        accountList.setAdapter(adapter);
    }
}
