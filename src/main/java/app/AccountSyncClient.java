package app;

import android.app.Activity;

import o.ResultCallback;

/** Sends the balance sync request built by the sync button; the request format is hidden. */
final class AccountSyncClient {
    private final Activity activity;

    AccountSyncClient(Activity activity) {
        this.activity = activity;
    }

    void requestSync(Object request, byte[] password, ResultCallback callback) {
        throw new IllegalStateException("balance sync request: its format is hidden");
    }
}
