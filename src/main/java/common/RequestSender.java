package common;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * The U-stock server's API: a request to a path for the screen's target. The server's address
 * and the paths are hidden strings, and its replies are read through class lookups, so the request
 * reports that to the observer as an error.
 */
public final class RequestSender {
    private RequestSender() {
    }

    public static void send(String path, String target, Object body, Observer observer) {
        Observable.error(new IllegalStateException("hidden: the U-stock API's address and reply class are not in this build"))
                .subscribe(observer);
    }
}
