package o;

import io.reactivex.Observer;

/** Asks the server for the user's subscriptions; the request's address is hidden. */
public final class Subscriptions {
    private Subscriptions() {
    }

    public static void subscribe(Observer<Object> observer) {
        throw new IllegalStateException("the subscription request is hidden");
    }
}
