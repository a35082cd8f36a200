package o;

/** Events of the market-data stream. */
public final class MarketEvents {
    private MarketEvents() {
    }

    /** Hears of a market-data event by its name. */
    public interface Listener {
        void onEvent(String event);
    }
}
