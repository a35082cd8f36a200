package o;

/** Checks on values a response carries. */
public final class ValueChecks {
    private ValueChecks() {
    }

    /** True when there is no session to keep. */
    public static boolean INotificationSideChannel$Default(SessionData session) {
        return session == null;
    }
}
