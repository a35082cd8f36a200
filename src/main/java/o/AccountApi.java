package o;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * The balance-sync API. Its address and the class of its reply are hidden (the reply is read
 * through class lookups), so the request reports that to the observer as an error.
 */
public final class AccountApi {
    private AccountApi() {
    }

    public static void syncBalance(String token, String firmId, Object request, Observer<Object> observer) {
        Observable.error(new IllegalStateException("hidden: the balance-sync API's address and reply class are not in this build"))
                .subscribe(observer);
    }
}
