package o;

/** Receives the result of an asynchronous step. */
public interface Notifier {
    void onResult(Object result);
}
