package o;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * The balance-export API at the session's address. Its paths and the class of its reply are
 * hidden (the reply is read through class lookups), so each request reports that to the observer
 * as an error.
 */
public final class ExportApi {
    private ExportApi() {
    }

    /** Asks for the export data of the account that payload names. */
    public static void requestExport(String url, String firmCode, Object payload, Observer<Object> observer) {
        Observable.error(new IllegalStateException("hidden: the export API's paths and reply class are not in this build"))
                .subscribe(observer);
    }

    /** Asks whether the account may be exported (true or false). */
    public static void checkExport(String url, String accountKey, Observer<Object> observer) {
        Observable.error(new IllegalStateException("hidden: the export API's paths and reply class are not in this build"))
                .subscribe(observer);
    }
}
