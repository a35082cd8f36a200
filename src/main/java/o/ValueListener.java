package o;

/** Hears of each value a stream gives. */
public interface ValueListener {
    void notify(Object value);
}
