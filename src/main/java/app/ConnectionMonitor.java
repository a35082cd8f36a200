package app;

import java.util.concurrent.CopyOnWriteArraySet;

/** Keeps the screens that listen to the trading connection; a screen leaves before it closes. */
public final class ConnectionMonitor {
    public interface Listener {
    }

    static final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();

    private ConnectionMonitor() {
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
