package o;

/** Hears that a query failed. */
public interface FailureListener {
    void onFailure();
}
