package o;

/** The order history as the cancel dialog takes it: one item per order. */
public final class OrderHistory {
    private OrderHistory() {
    }

    /** One order: its number as shown, its id for a cancel, and its order option. */
    public static class Item {
        public String orderNumber;
        public String orderId;
        public OrderOption option;
    }
}
