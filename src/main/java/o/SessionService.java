package o;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * The session-check API: asks whether the device's session token is still valid. Its address and
 * the class of its reply are hidden, so the request reports that to the observer as an error.
 */
public final class SessionService {
    private SessionService() {
    }

    public static void check(String deviceUuid, String sessionToken, Observer<Object> observer) {
        Observable.error(new IllegalStateException("hidden: the session-check API's address and reply class are not in this build"))
                .subscribe(observer);
    }
}
