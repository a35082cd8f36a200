package common;

/** Told the value a request answered with. */
public interface ValueListener {
    void onValue(Object value);
}
