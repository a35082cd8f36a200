package o;

/** Hears whether a submitted order went through; it gets the order that was sent. */
public interface OrderCallback {
    void onSuccess(OrderData data);

    void onFailure(OrderData data);
}
