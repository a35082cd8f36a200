/*
 * Handles the outcome of a ServerInfoActivity's UpdateChecker. Each callback ends by routing the
 * activity's link through ServerInfoActivity.openLink. onNoUpdate skips this when the checker
 * already reports isChecked, and onUpdateRequired first stops the checker's thread.
 */
package o;

import com.torlavia.trading.util.UpdateChecker;

final class ConnectionCallback implements UpdateChecker.UpdateCallback {
    private ServerInfoActivity activity;

    ConnectionCallback(ServerInfoActivity listener) {
        this.activity = listener;
    }

    @Override
    public final void onNoUpdate() {
        // If the checker is already marked checked, this callback opens no link.
        if (ServerInfoActivity.getUpdateChecker(this.activity).isChecked()) {
            return;
        }
        ServerInfoActivity.openLink(this.activity);
    }

    @Override
    public final void onUpdateRequired() {
        UpdateChecker checker = ServerInfoActivity.getUpdateChecker(this.activity);
        if (checker.thread != null) {
            checker.thread.interrupt();
        }
        // The field is cleared whether or not a thread existed, so it is null afterwards either
        // way.
        checker.thread = null;
        ServerInfoActivity.openLink(this.activity);
    }
}
