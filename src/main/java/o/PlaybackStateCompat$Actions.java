package o;

/**
 * The order actions on a price row of the order book: cancel the orders at a price, move them to
 * another price, or place a new order at a price. {@link Default} is told which one the user chose.
 */
public class PlaybackStateCompat$Actions {

    /** Told of the action chosen on a price row. */
    public interface Default {
        /** Cancel the orders at the price. */
        void notify(long price);

        /** Move the orders at one price to another. */
        void INotificationSideChannel(long fromPrice, long toPrice);

        /** Place a new order at the price. */
        void INotificationSideChannel(long price);
    }
}
