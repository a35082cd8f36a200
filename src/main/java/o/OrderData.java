package o;

/**
 * An order as the order callbacks hand it back (the order request that was sent is one), and the
 * rows of the order history lists.
 */
public class OrderData {

    /** One row of an order history list. */
    public static class ItemInfo {
        public String stockName;
        public long orderPrice;
        public long orderQuantity;
        public long filledQuantity;
        public long unfilledQuantity;
        /** The order's number as shown, and its id for a cancel. */
        public String orderNumber;
        public String orderId;
        public String orderTime;
        /** The order type's code, and its own name when the code is the custom one. */
        public String orderTypeCode;
        public String orderTypeName;
        /** The order option a cancel of this order carries. */
        public OrderOption option;
    }
}
