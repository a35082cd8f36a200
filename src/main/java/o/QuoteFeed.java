package o;

/** The realtime quotes of a panel's stock: its listeners hear of each quote; latest() is the last price (0 before any). */
public class QuoteFeed {
    public interface Listener extends MessageSender.Listener {
    }

    protected long latest;

    public long latest() {
        return latest;
    }
}
