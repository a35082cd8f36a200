package o;

/** Posts a named event to the app's notification centre (MessageSender), with its data. */
public final class EventLogger {
    private EventLogger() {
    }

    public static void log(String name, Object data) {
        MessageSender.send(name, data);
    }
}
