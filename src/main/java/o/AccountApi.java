package o;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

/**
 * The balance-sync API (the accounts that can be synced, and the sync itself). Its address and the
 * class of its reply are hidden (the reply is read through class lookups), so each request reports
 * that to the observer as an error.
 */
public final class AccountApi {
    private AccountApi() {
    }

    private static final String HIDDEN = "hidden: the balance-sync API's address and reply class are not in this build";

    public static void syncBalance(String token, String firmId, Object request, Observer<Object> observer) {
        Observable.error(new IllegalStateException(HIDDEN)).subscribe(observer);
    }

    /** The same sync, sent from a screen to the API path it names. */
    public static void syncBalance(String path, Context context, Object request, Observer<Object> observer) {
        Observable.<Object>error(new IllegalStateException(HIDDEN)).subscribe(observer);
    }

    /** The numbers of the accounts the main app can sync. */
    public static void getSyncAccounts(Context context, Observer<List<String>> observer) {
        Observable.<List<String>>error(new IllegalStateException(HIDDEN)).subscribe(observer);
    }
}
