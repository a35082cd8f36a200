/*
 * Forwards activity resume and pause events to a SessionTracker so it can start, pause and end
 * sessions. Each callback records the wall-clock time on the calling thread, then runs the update
 * on the tracker's worker thread. It runs inline if already there; otherwise it waits for the
 * worker's handler and posts to it, so these updates happen on that thread. The other lifecycle
 * callbacks are ignored.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

final class SessionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static DebugConfig state = DebugConfig.getInstance();
    private SessionTracker session = null;

    /**
     * Marks the tracker as started as soon as this callbacks object is created.
     */
    public SessionLifecycleCallbacks(SessionTracker sessionItem) {
        this.session = sessionItem;
        this.session.started = true;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // With no tracker there is nothing to update, so the event is dropped.
        if (this.session == null) {
            DebugConfig logging = state;
            if (logging.enabled) {
                int i = logging.level;
                return;
            }
            return;
        }
        // Captured before posting so the start time is when the resume happened, not when the
        // worker gets to the task.
        final long now = System.currentTimeMillis();
        final SessionTracker current = this.session;
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                if (!TextUtils.isEmpty(current.key)) {
                    current.startSession(now);
                    SessionTracker.setForeground(current, true);
                }
            }
        };
        if (Thread.currentThread() != current.worker) {
            WorkerThread worker = current.worker;
            worker.waitForHandler();
            worker.handler.post(task);
            return;
        }
        task.run();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (this.session == null) {
            DebugConfig logging = state;
            if (logging.enabled) {
                int i = logging.level;
                return;
            }
            return;
        }
        final long now = System.currentTimeMillis();
        final SessionTracker current = this.session;
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                // The elapsed time is brought up to now and the foreground flag cleared before a
                // pending finish ends the session; nothing happens when the tracker has no key.
                if (!TextUtils.isEmpty(current.key)) {
                    current.updateElapsed(now);
                    SessionTracker.setForeground(current, false);
                    if (SessionTracker.isPendingFinish(current)) {
                        current.endSession();
                    }
                }
            }
        };
        if (Thread.currentThread() != current.worker) {
            WorkerThread worker = current.worker;
            worker.waitForHandler();
            worker.handler.post(task);
            return;
        }
        task.run();
    }
}
