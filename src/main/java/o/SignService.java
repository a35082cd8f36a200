package o;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * The fill-notification server: which firms a user subscribed to, and whether a customer may
 * subscribe. Its address and the classes of its replies are hidden (the replies are read through
 * class lookups), so each request reports that to the observer as an error.
 */
public final class SignService {
    private static final String HIDDEN = "hidden: the notification server's address and reply classes are not in this build";

    private SignService() {
    }

    /** Asks which firms the user (its connect id) gets fill notifications from. */
    public static void requestNotificationInfo(String connectId, String firmId, Observer<Object> observer) {
        Observable.error(new IllegalStateException(HIDDEN)).subscribe(observer);
    }

    /** Asks for the customer behind the session token. */
    public static void requestCustomerInfo(String connectId, String sessionToken, Observer<Object> observer) {
        Observable.error(new IllegalStateException(HIDDEN)).subscribe(observer);
    }
}
