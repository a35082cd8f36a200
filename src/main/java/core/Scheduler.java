package core;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The timer that runs the dispatcher's timeout and notify tasks. {@link #releaseAll} wakes callers
 * paused on its lock; {@link #shutdown} stops the timer.
 */
public final class Scheduler {
    private static final Object LOCK = new Object();
    private static Timer timer;

    private Scheduler() {
    }

    public static void schedule(TimerTask task, long delayMillis) {
        synchronized (LOCK) {
            if (timer == null) {
                timer = new Timer("dispatcher", true);
            }
            timer.schedule(task, delayMillis);
        }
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
