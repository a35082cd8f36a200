package o;

/** A count that a counting method adds to. */
public final class Counter {
    public int count;

    public Counter(byte start) {
        count = start;
    }
}
