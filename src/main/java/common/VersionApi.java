package common;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * The app-version API. Its address and the class of its reply are hidden (the reply is read
 * through class lookups), so the request reports that to the observer as an error.
 */
public final class VersionApi {
    private VersionApi() {
    }

    public static void request(String appType, String appName, String clientInfo, Observer<Object> observer) {
        Observable.error(new IllegalStateException("hidden: the version API's address and reply class are not in this build"))
                .subscribe(observer);
    }
}
