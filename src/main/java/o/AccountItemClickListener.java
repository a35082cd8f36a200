package o;

import android.view.View;
import android.widget.AdapterView;

/** A tapped account row of the sync screen: selects that account. */
final class AccountItemClickListener implements AdapterView.OnItemClickListener {
    private final SyncBalanceActivity activity;

    AccountItemClickListener(SyncBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SyncBalanceActivity.restoreSelection(activity, view, position);
    }
}
