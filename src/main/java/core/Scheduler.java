package core;

import java.util.Timer;

/**
 * The dispatcher's lock and timer. {@link #releaseAll} wakes callers
 * paused on its lock; {@link #shutdown} stops the timer.
 */
public final class Scheduler {
    private static final Object LOCK = new Object();
    private static Timer timer;

    private Scheduler() {
    }

    public static void releaseAll() {
        synchronized (LOCK) {
            LOCK.notifyAll();
        }
    }

    public static void shutdown() {
        synchronized (LOCK) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            LOCK.notifyAll();
        }
    }
}
