package o;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Where the HTTP calls' timing events and answers are run: one background thread. */
public final class Metrics {
    private static final Metrics INSTANCE = new Metrics();

    public final EventQueue eventQueue = new EventQueue();

    public static Metrics instance() {
        return INSTANCE;
    }

    public static final class EventQueue {
        private final Executor executor = Executors.newSingleThreadExecutor();

        public Executor executor() {
            return this.executor;
        }
    }
}
