package o;

import android.content.Context;

import com.torlavia.trading.manager.SecurityFirmManager;

/** A tab of the balance screen: the host asks the shown tab to load again or to empty itself. */
public abstract class BalanceTabFragment extends BaseTradeFragment {
    /** The host while attached, else null. */
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    /** The account picked in the host's account combo, or null when none is. */
    public Object getAccount() {
        AccountComboBox combo = activity == null ? null
                : activity.findViewById(com.torlavia.trading.R.id.view_main_account_info_account_list_combobox);
        return combo == null ? null : combo.getSelectedAccount();
    }

    /** The login session of the firm manager (reached through its hidden holder), or null before a login. */
    public Object getSession() {
        try {
            Object holder = ((Class) ReflectionTable.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            return ((SecurityFirmManager) ((Class) ReflectionTable.lookup(9, 4295, '\u7e7a'))
                    .getMethod("setDefaultImpl").invoke(holder)).getSession();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Loads the tab's list again from the first page. */
    public abstract void refresh();

    /** Empties the tab's list without sending a request. */
    public abstract void clear();
}
