package o;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * The fill-notification server: which firms a user (or an account) gets fill notifications from.
 * Its address and the classes of its replies are hidden (the replies are read through class
 * lookups), so each request reports that to the observer as an error.
 */
public final class SignService {
    private static final String HIDDEN = "hidden: the notification server's address and reply classes are not in this build";

    private SignService() {
    }

    /** Asks which firms the user (its connect id) gets fill notifications from. */
    public static void requestNotificationInfo(String connectId, String firmId, Observer<Object> observer) {
        Observable.error(new IllegalStateException(HIDDEN)).subscribe(observer);
    }
}
