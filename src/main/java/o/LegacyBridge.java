package o;

/** The notification centre under the name these callers use; it hands every call on to MessageSender. */
public final class LegacyBridge {
    private LegacyBridge() {}

    public static void send(String name, Object data) {
        MessageSender.send(name, data);
    }

    public static void sendEvent(String name, Object data) {
        MessageSender.send(name, data);
    }

    /** Posts the name with no data. */
    public static void showMessage(String name) {
        MessageSender.sendMessage(name);
    }

    /** Removes the listener from the name. */
    public static void showMessage(MessageSender.Listener listener, String name) {
        MessageSender.unregister(listener, name);
    }
}
