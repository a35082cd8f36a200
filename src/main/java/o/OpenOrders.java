package o;

/** The unfilled orders of an account, as the open-order table lists them. */
public final class OpenOrders {
    private OpenOrders() {
    }

    /** One order: the stock, its order type (code, and its own name for the custom type), figures, number and time. */
    public static final class Order {
        public String stockName;
        public String typeCode;
        public String typeName;
        public long quantity;
        public long price;
        public long unfilledQuantity;
        public String orderNumber;
        public String orderTime;
    }
}
