package app;

/** A price worked out for an order (null when there is none). */
public class PriceResult {
    public Number price;
}
