package o;

/** Hears of the value a response handler reads out of an answer. */
public interface ResultNotifier<T> {
    void notify(T value);
}
