/*
 * Switches the user id for a session and does nothing when the target tracker has no key. If the
 * session may have changed and tracking is enabled, a session_end event is tracked before the id
 * is replaced. The id is then stored both on the target tracker and as user_id in the source
 * tracker's store. After a possible change, a new start time is set, elapsed time is updated to
 * it, and session_start is tracked when tracking is enabled.
 */
package o;

import android.text.TextUtils;

final class SessionUserTask implements Runnable {
    private SessionTracker session;
    private SessionTracker session1;
    private boolean sessionMayHaveChanged;
    private String userId;

    SessionUserTask(SessionTracker source, SessionTracker target, boolean changed, String userIdObject) {
        this.session = source;
        this.session1 = target;
        this.sessionMayHaveChanged = changed;
        this.userId = userIdObject;
    }

    @Override
    public final void run() {
        if (!TextUtils.isEmpty(this.session1.key)) {
            if (this.sessionMayHaveChanged && SessionTracker.isTrackingEnabled(this.session)) {
                SessionTracker.trackSessionEvent(this.session, "session_end");
            }
            this.session1.userId = this.userId;
            this.session.tracker.putValue("user_id", this.userId);
            if (this.sessionMayHaveChanged) {
                long sessionStart = SessionTracker.now();
                SessionTracker.setSessionStart(this.session, sessionStart);
                this.session.updateElapsed(sessionStart);
                if (SessionTracker.isTrackingEnabled(this.session)) {
                    SessionTracker.trackSessionEvent(this.session, "session_start");
                }
            }
        }
    }
}
