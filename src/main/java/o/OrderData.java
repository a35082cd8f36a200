package o;

/**
 * An order as the order callbacks hand it back (the order request that was sent is one), and the
 * rows of the order history and open order lists.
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
        /** The account the order is on and the stock's code (the batch cancel panel files open orders by them). */
        public String accountNo;
        public String itemCode;

        // The batch cancel panel reads the same row under these names.
        public String getOrderType() {
            return orderTypeCode;
        }

        public String getOrderNo() {
            return orderNumber;
        }

        public long getPrice() {
            return orderPrice;
        }

        public long getQuantity() {
            return orderQuantity;
        }

        public long getRemaining() {
            return unfilledQuantity;
        }
    }
}
