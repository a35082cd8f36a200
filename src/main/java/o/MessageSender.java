package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide notification centre: listeners register under a name, a post under that name reaches each of
 * them in order of registration, on the posting thread. The callers name its calls and listener type in
 * several ways; each name below stands for one of the three operations (add, remove, post).
 */
public final class MessageSender {

    /** Receives the notifications posted under the names it is registered for. */
    public interface Listener {
        void onNotification(String name, Object data);
    }

    public interface Receiver extends Listener {}
    public interface Callback extends Listener {}
    public interface Observer extends Listener {}
    public interface OnNotificationListener extends Listener {}
    public interface SendListener extends Listener {}
    public interface OnMessageListener extends Listener {}
    public interface NotificationListener extends Listener {}
    public interface MessageListener extends Listener {}

    private static final Map<String, List<Listener>> LISTENERS = new HashMap<>();

    private MessageSender() {}

    private static void add(String name, Listener listener) {
        if (name == null || listener == null) {
            return;
        }
        synchronized (LISTENERS) {
            List<Listener> list = LISTENERS.get(name);
            if (list == null) {
                list = new ArrayList<>();
                LISTENERS.put(name, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    private static void remove(Listener listener, String name) {
        synchronized (LISTENERS) {
            List<Listener> list = LISTENERS.get(name);
            if (list != null) {
                list.remove(listener);
                if (list.isEmpty()) {
                    LISTENERS.remove(name);
                }
            }
        }
    }

    private static void notify(String name, Object data) {
        List<Listener> copy;
        synchronized (LISTENERS) {
            List<Listener> list = LISTENERS.get(name);
            if (list == null) {
                return;
            }
            copy = new ArrayList<>(list);
        }
        for (Listener listener : copy) {
            listener.onNotification(name, data);
        }
    }

    public static void register(String name, Listener listener) { add(name, listener); }
    public static void addListener(String name, Listener listener) { add(name, listener); }
    public static void addObserver(String name, Listener listener) { add(name, listener); }
    public static void subscribe(String name, Listener listener) { add(name, listener); }

    public static void unregister(Listener listener, String name) { remove(listener, name); }
    public static void removeListener(Listener listener, String name) { remove(listener, name); }
    public static void removeObserver(Listener listener, String name) { remove(listener, name); }
    public static void unsubscribe(Listener listener, String name) { remove(listener, name); }
    public static void sendAll(Listener listener, String name) { remove(listener, name); }
    public static void send(Listener listener, String name) { remove(listener, name); }
    public static void dispatch(Listener listener, String name) { remove(listener, name); }

    public static void send(String name, Object data) { notify(name, data); }
    public static void post(String name, Object data) { notify(name, data); }
    public static void dispatch(String name, Object data) { notify(name, data); }
    public static void sendEvent(String name, Object data) { notify(name, data); }
    public static void sendMessage(String name) { notify(name, null); }

    /** Drops every listener registered under the name. */
    public static void clearListeners(String name) {
        synchronized (LISTENERS) {
            LISTENERS.remove(name);
        }
    }
}
