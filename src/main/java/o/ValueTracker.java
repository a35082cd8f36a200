package o;

/**
 * Keeps a value read from a source object and the value scaled by the multiplier; the readers (its
 * ObjectCallbacks) set both and then announce the new pair to the listener.
 */
public class ValueTracker {
    public long rawValue;
    public long scaledValue;
    public long multiplier = 1;
    public ObjectCallback listener;

    /** Announces the current scaled value. */
    static void access$3200(ValueTracker tracker) {
        ObjectCallback target = tracker.listener;
        if (target != null) {
            target.invoke(tracker.scaledValue);
        }
    }
}
