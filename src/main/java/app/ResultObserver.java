package app;

/**
 * Hears of a request's answer: whether it stays for more answers, keeps quiet or may be cancelled,
 * its cancellation, the answer, and whether the answer's status was handled.
 */
public interface ResultObserver {
    boolean isRepeating();

    boolean isSilent();

    boolean isCancelable();

    void onCancelled();

    void onResult(Object result) throws IllegalAccessException, NoSuchFieldException;

    boolean isHandled(Object status);
}
