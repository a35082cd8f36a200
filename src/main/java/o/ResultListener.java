package o;

/** Receives the decoded result of a request. */
public interface ResultListener<T> extends ResultCallback<T> {
    void onResult(T result);
}
