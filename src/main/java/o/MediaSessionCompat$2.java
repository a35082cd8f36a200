package o;

/**
 * The notification centre under the name these callers use: its listeners are MessageSender's, and a
 * post reaches every listener registered under the name.
 */
public final class MediaSessionCompat$2 {
    private MediaSessionCompat$2() {}

    public interface cancelAll extends MessageSender.Listener {}

    public static void cancelAll(String name, Object data) {
        MessageSender.send(name, data);
    }
}
