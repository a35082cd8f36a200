package o;

/** Receives the answer of a server request (a ResponseCallback under the name these callers use). */
public interface ResponseListener extends ResponseCallback {
}
