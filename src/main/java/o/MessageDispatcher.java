package o;

/** Posts a notification under a name through MessageSender. */
public final class MessageDispatcher {
    private MessageDispatcher() {}

    public static void dispatch(String name, Object data) {
        MessageSender.send(name, data);
    }
}
