/*
 * Receives the update checker's result and calls TradeLinkActivity.navigate when there is no
 * update, but only if the checker is not already checked. When an update is required, it stops the
 * checker's thread first and then navigates.
 */
package o;

import com.torlavia.trading.util.UpdateChecker;

final class UpdateCheckCallback implements UpdateChecker.UpdateCallback {
    private TradeLinkActivity activity;

    UpdateCheckCallback(TradeLinkActivity activity) {
        this.activity = activity;
    }

    @Override // com.torlavia.trading.util.UpdateChecker.UpdateCallback
    public final void onNoUpdate() {
        // A checker that reports it is already checked is not routed a second time.
        if (this.activity.updateChecker.isChecked()) {
            return;
        }
        TradeLinkActivity.navigate(this.activity);
    }

    @Override // com.torlavia.trading.util.UpdateChecker.UpdateCallback
    public final void onUpdateRequired() {
        UpdateChecker updateChecker = this.activity.updateChecker;
        if (updateChecker.thread != null) {
            // Interrupts any running thread and clears the reference before routing, so the check
            // thread does not keep running after navigation.
            updateChecker.thread.interrupt();
        }
        updateChecker.thread = null;
        TradeLinkActivity.navigate(this.activity);
    }
}
