package o;

import android.view.View;

/** The sync screen's sync button: asks for the account password, then syncs. */
final class SyncButtonClickListener extends ScreenClickListener<SyncBalanceActivity> {
    SyncButtonClickListener(SyncBalanceActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(View view) {
        SyncBalanceActivity.onSyncButtonClick(host, view);
    }
}
