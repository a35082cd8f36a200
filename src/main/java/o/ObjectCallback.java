package o;

/** Called with one object. */
public interface ObjectCallback {
    void invoke(Object value);
}
