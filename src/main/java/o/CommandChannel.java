package o;

/** The market-data stream's command channel; a listener may be set to hear of its commands. */
public final class CommandChannel {
    private CommandChannel() {
    }

    public interface Listener {
    }
}
