package o;

/** Receives the result of a request once it has come back. */
public interface ResultCallback<T> {
    void onResult(T result);
}
