/*
 * Clears the tracker's pending flag, then ends its session; the flag is already false when
 * endSession runs.
 */
package o;

final class SessionStopTask implements Runnable {
    private SessionTracker session;

    SessionStopTask(SessionTracker target) {
        this.session = target;
    }

    @Override
    public final void run() {
        SessionTracker.getPendingFlag(this.session).set(false);
        this.session.endSession();
    }
}
