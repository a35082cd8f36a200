package o;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torlavia.trading.R;

import java.util.List;

import common.HgStateMonitor;

/**
 * The accounts' balance list to hand to the main app. The rows come page by page from the trading
 * server (ScrollListUpdater adds each page and asks for the next); a tap ticks a row, and the
 * export button sends the ticked account (ScrollStateTask). The account list comes from the
 * session registry, which is reached through a hidden class lookup, so loading stops there.
 */
public class BalanceListActivity extends BaseActivity implements HgStateMonitor.Listener {
    public Toast toast;
    private BalanceListAdapter adapter;
    private View loadingView;
    private TextView emptyView;
    private List accounts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stockplus_trade_activity_balance_list);
        this.toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        this.adapter = new BalanceListAdapter(this);
        this.loadingView = findViewById(R.id.balance_list_loading);
        this.emptyView = (TextView) findViewById(R.id.balance_list_empty);
        ListView listView = (ListView) findViewById(R.id.balance_list_listview);
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BalanceListActivity.this.adapter.toggle(String.valueOf(BalanceListActivity.this.adapter.getItem(position)));
            }
        });
        findViewById(R.id.balance_list_export).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exportSelected();
            }
        });
        HgStateMonitor.register(this);
        requestPage(null, loadAccounts());
    }

    @Override
    public void onDestroy() {
        HgStateMonitor.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHGShow() {
        this.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHGHide() {
        this.loadingView.setVisibility(View.GONE);
    }

    /** The session's accounts, read from the session registry as the paging callbacks read them. */
    private List loadAccounts() {
        try {
            Object instance = ((Class) ReflectedClasses.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object source;
            try {
                source = ((Class) ReflectedClasses.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", new Class[0]).invoke(instance, new Object[0]);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause();
            }
            try {
                return (List) ((Class) ReflectedClasses.resolve(16, 7446, '\0')).getMethod("getInterfaceDescriptor", new Class[0]).invoke(source, new Object[0]);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Asks the trading server for a page of the accounts' balances (the first when next is null); ScrollListUpdater takes the answer. */
    private void requestPage(ListConfiguration next, List accounts) {
        this.accounts = accounts;
        onHGShow();
        RequestSender.send(new Object[]{accounts, next}, new ScrollListUpdater(this, accounts)::onResult);
    }

    /** All pages are in: the list shows, or the empty text when there is no row. */
    private void onListLoaded(ListConfiguration next, List accounts) {
        this.accounts = accounts;
        onHGHide();
        this.emptyView.setVisibility(this.adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** Exports each ticked row's account. */
    private void exportSelected() {
        if (this.adapter.selectedItems.isEmpty()) {
            this.toast.setText(R.string.stockplus_trade_balance_list_select_account);
            this.toast.show();
            return;
        }
        for (Object item : this.adapter.items) {
            String label = String.valueOf(item);
            if (this.adapter.isSelected(label)) {
                onHGShow();
                new ScrollStateTask(this, this.accounts, item, label).run();
            }
        }
    }

    static BalanceListAdapter access$3000(BalanceListActivity activity) {
        return activity.adapter;
    }

    static void access$3800(BalanceListActivity activity, ListConfiguration next, List accounts) {
        activity.requestPage(next, accounts);
    }

    static void access$4000(BalanceListActivity activity, ListConfiguration next, List accounts) {
        activity.onListLoaded(next, accounts);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
