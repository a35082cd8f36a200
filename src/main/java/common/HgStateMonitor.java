package common;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens that show a cover while the app's guard state is shown (onHGShow) and take it
 * away when it hides (onHGHide); a screen registers while it is in front.
 */
public final class HgStateMonitor {
    private static final List<Listener> LISTENERS = new ArrayList<>();

    public interface Listener {
        void onHGShow();

        void onHGHide();

        /** Told when the guard's check has run to its end. */
        default void onCompleted() {
        }
    }

    private HgStateMonitor() {
    }

    /** Starts the session's monitoring afresh: no screen is registered. */
    public static synchronized void init() {
        LISTENERS.clear();
    }

    public static synchronized void register(Listener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static synchronized void unregister(Listener listener) {
        LISTENERS.remove(listener);
    }

    /** Takes the cover away from every registered screen (onHGHide). */
    public static synchronized void dismiss() {
        for (Listener listener : new ArrayList<>(LISTENERS)) {
            listener.onHGHide();
        }
    }
}
