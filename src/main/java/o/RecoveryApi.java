package o;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * The account-recovery API that looks up the accounts registered to a verified phone number. Its
 * address and the class of its reply are hidden, so the request reports that to the observer as an
 * error.
 */
public final class RecoveryApi {
    private RecoveryApi() {
    }

    public static void request(String phoneNumber, Observer<Object> observer) {
        Observable.error(new IllegalStateException("hidden: the recovery API's address and reply class are not in this build"))
                .subscribe(observer);
    }
}
