package o;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/** Background work that a screen started and that stops when the user leaves it. */
public final class PendingTasks {
    private static final List<Future<?>> TASKS = new ArrayList<>();

    private PendingTasks() {
    }

    public static synchronized void cancel() {
        for (Future<?> task : TASKS) {
            task.cancel(true);
        }
        TASKS.clear();
    }
}
