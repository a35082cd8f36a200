package o;

import android.view.View;

/** The sync screen's sync button: asks for the account password, then syncs. */
final class SyncButtonClickListener implements View.OnClickListener {
    private final SyncBalanceActivity activity;

    SyncButtonClickListener(SyncBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SyncBalanceActivity.onSyncButtonClick(activity, view);
    }
}
