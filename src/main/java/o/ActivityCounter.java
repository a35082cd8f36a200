package o;

/** Counts the app's screens that are alive (each adds itself in onCreate, removes itself in onDestroy). */
public final class ActivityCounter {
    private static final ActivityCounter INSTANCE = new ActivityCounter();
    public int activityCount;

    public static ActivityCounter getInstance() {
        return INSTANCE;
    }

    /** Whether the given screen is the last one alive (its own count is the only one left). */
    public static boolean isCounted(android.app.Activity activity) {
        return INSTANCE.activityCount <= 1;
    }
}
