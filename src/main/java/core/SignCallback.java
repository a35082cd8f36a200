package core;

/** Told the outcome of a signing request: the server's result, or the error that stopped it. */
public interface SignCallback {
    void onResult(Object result);

    default void onFailure(Object error) {
        onResult(error);
    }
}
