package common;

/** Receives the result of a step of the certificate login. */
public interface Listener {
    void onResult(Object result);
}
