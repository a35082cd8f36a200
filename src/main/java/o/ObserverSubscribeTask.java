package o;

import app.TradingActivity;

/**
 * Runnable that, when run, subscribes an ActivityFinishObserver bound to this task, so the result
 * is handled against this task's activity.
 */
final class ObserverSubscribeTask implements Runnable {
    final TradingActivity activity;

    ObserverSubscribeTask(TradingActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Subscriptions.subscribe(new ActivityFinishObserver(this));
    }
}
