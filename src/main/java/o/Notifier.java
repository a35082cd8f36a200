package o;

/** Receives the result of an asynchronous step (a result listener of the requests). */
public interface Notifier extends ResultListener<Object> {
    @Override
    void onResult(Object result);
}
