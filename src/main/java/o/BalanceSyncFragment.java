package o;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * The balance-sync page: sends an account's balances to the main app (SyncAccountTask) and tells
 * the outcome; after the first completed sync it keeps the synced state.
 */
public class BalanceSyncFragment extends Fragment {
    private boolean synced;

    public boolean isAttached() {
        return isAdded();
    }

    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /** Sends the sync of the account that request names. */
    public void requestSync(Object request) {
        LoadingIndicator.show();
        new SyncAccountTask(this, request).run();
    }

    public boolean isSynced() {
        return this.synced;
    }

    /** A completed sync is told by a toast only when the account had been synced before. */
    static boolean access$4400(BalanceSyncFragment fragment) {
        return fragment.synced;
    }

    static void access$3600(BalanceSyncFragment fragment, boolean synced) {
        fragment.synced = synced;
    }
}
