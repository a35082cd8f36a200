package o;

/**
 * An order as the order callbacks hand it back (the order request that was sent is one), and the
 * rows of the order history lists.
 */
public class OrderData {

    /** One row of an order history list. */
    public static class ItemInfo {
    }
}
