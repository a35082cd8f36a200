package o;

/** Receives the answer of a server request. */
public interface ResponseCallback {
    void onResponse(Object response) throws ReflectiveOperationException;
}
