package app;

/**
 * Price snapshot of one stock, held by TradeOrderActivity while it matches the selected stock: its
 * code, and the time the snapshot was taken (milliseconds) for the same-day check against trade ticks.
 */
public class PriceSnapshot {
    public String code;
    public long time;
}
