/*
 * Runs after a batch of tracked events has been handled. It deletes stored events and queued
 * records up to the given positions and clears the in-progress flag. When more events remain than
 * the upload threshold, it posts another check on the worker thread. Otherwise it finishes the
 * session and restarts it at the session's elapsed time.
 */
package o;

final class SessionUpdateTask implements Runnable {
    final SessionTracker session;
    private long visit;
    private long visitRec;

    SessionUpdateTask(SessionTracker holder, long visitVal, long visitRecVal) {
        this.session = holder;
        this.visit = visitVal;
        this.visitRec = visitRecVal;
    }

    @Override
    public final void run() {
        // A negative position means there is nothing to delete from that store.
        if (this.visit >= 0) {
            this.session.tracker.deleteEventsUpTo(this.visit);
        }
        if (this.visitRec >= 0) {
            this.session.tracker.deleteQueuedUpTo(this.visitRec);
        }
        this.session.inProgress.set(false);
        if (this.session.tracker.getCount() > SessionTracker.getUploadThreshold(this.session)) {
            WorkerThread worker = this.session.worker;
            Runnable task = new Runnable() {
                @Override
                public final void run() {
                    SessionUpdateTask.this.session.scheduleCheck(SessionTracker.getElapsedTime(SessionUpdateTask.this.session));
                }
            };
            worker.waitForHandler();
            worker.handler.post(task);
            return;
        }
        SessionTracker.finishSession(this.session);
        SessionTracker tracker = this.session;
        SessionTracker.restartAt(tracker, SessionTracker.getSessionElapsed(tracker));
    }
}
