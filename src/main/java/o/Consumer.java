package o;

/** Takes the values that a response action reads out of an answer. */
public interface Consumer<T> {
    void accept(T value);
}
