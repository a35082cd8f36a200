package app;

/** A count that a sum adds into, so one call can hand back both a total and a number of orders. */
public final class IntHolder {
    public int value;
}
