package app;

/** The orders as the two-line order table shows them: one row per order. */
public final class OrderList {
    private OrderList() {
    }

    /**
     * One order: the stock name over its order type, then three columns of two values each (the
     * first two numbers, the third text).
     */
    public static final class Row {
        public String name;
        public String orderTypeCode;
        /** The order's own type name, shown for the default type code. */
        public String orderTypeLabel;
        public long firstUpper;
        public long firstLower;
        public long secondUpper;
        public long secondLower;
        public String thirdUpper;
        public String thirdLower;
    }
}
