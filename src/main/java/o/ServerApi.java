package o;

import io.reactivex.Observer;

/** Asks the firm's server which certificates it knows for this user; the answer goes to the observer. */
public final class ServerApi {
    private ServerApi() {
    }

    /** The request and its reply go through hidden classes (as the firm manager's requests do): it stops here. */
    public static void request(String firmCode, String versionCode, Observer<Object> observer) {
        throw new IllegalStateException("the firm's certificate request is hidden");
    }
}
