package app;

/** An order still waiting at a price: its remaining quantity, order number and type. */
public final class PendingOrder {
    /** The quantity still open; executions reduce it. */
    public long quantity;
    public final String orderId;
    public final String orderType;
    public final long remaining;

    public PendingOrder(long quantity, String orderId, String orderType, long remaining) {
        this.quantity = quantity;
        this.orderId = orderId;
        this.orderType = orderType;
        this.remaining = remaining;
    }
}
