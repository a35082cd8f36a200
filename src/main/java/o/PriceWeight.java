package o;

/** Width weights of the price and profit columns. */
public final class PriceWeight {
    /** One column's weight; the widest column gets the full width. */
    public static final class Entry {
        public long weight;

        public Entry(long weight) {
            this.weight = weight;
        }
    }
}
