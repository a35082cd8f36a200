package o;

/** Makes the order callbacks; an order's flags keep the holder of its callback. */
public final class CallbackFactory {
    private CallbackFactory() {
    }

    /** A server model: the code gets it from, and reads it through, hidden class lookups. */
    public static class Holder {
    }
}
