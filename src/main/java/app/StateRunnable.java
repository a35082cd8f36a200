package app;

import com.torlavia.trading.manager.SecurityFirmManager;

/** Takes up the firm state that was pending when the trading screen came back; it is then no longer pending. */
final class StateRunnable implements Runnable {
    private final TradeActivity activity;
    private final SecurityFirmManager.State state;

    StateRunnable(TradeActivity activity, SecurityFirmManager.State state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            state.pending = false;
        }
    }
}
