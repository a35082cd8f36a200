package o;

/** Receives a subscribe result and whether the request failed. */
public interface SubscribeCallback<T> {
    void onResult(T result, boolean failed);
}
