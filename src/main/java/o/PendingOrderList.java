package o;

/** The open orders of an account as the server lists them, page by page. */
public final class PendingOrderList {
    private PendingOrderList() {
    }

    /** An open order: its account, stock, type, number, price (0 for none), quantity and open remainder. */
    public static class Order {
        public String accountNo;
        public String itemCode;
        public String orderType;
        public String orderNo;
        public long price;
        public long quantity;
        public long remaining;
    }
}
