package o;

import com.torlavia.trading.util.UpdateChecker;

final class UpdateCheckCallback implements UpdateChecker.Callback {
    private TradeLinkActivity activity;

    UpdateCheckCallback(TradeLinkActivity activity) {
        this.activity = activity;
    }

    @Override // com.torlavia.trading.util.UpdateChecker.Callback
    public final void onChecked() {
        if (this.activity.updateChecker.isUpdateRequired()) {
            return;
        }
        TradeLinkActivity.navigate(this.activity);
    }

    @Override // com.torlavia.trading.util.UpdateChecker.Callback
    public final void onTimeout() {
        UpdateChecker updateChecker = this.activity.updateChecker;
        if (updateChecker.thread != null) {
            updateChecker.thread.interrupt();
        }
        updateChecker.thread = null;
        TradeLinkActivity.navigate(this.activity);
    }
}
