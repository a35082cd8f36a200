package app;

/** The listener that OrderTracker keeps for changes of its pending orders. */
public interface OrderListener {
}
