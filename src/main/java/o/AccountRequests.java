package o;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Checks an account password for the realtime-account subscription (the reply says whether it
 * holds). Its address and the class of its reply are hidden, so the request reports that to the
 * observer as an error.
 */
public final class AccountRequests {
    private AccountRequests() {
    }

    public static void submit(String token, String accountNo, Observer<Object> observer) {
        Observable.error(new IllegalStateException("hidden: the account check's address and reply class are not in this build"))
                .subscribe(observer);
    }
}
