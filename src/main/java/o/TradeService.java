package o;

import android.app.Activity;

/**
 * The firm's service join and leave requests, which the service pages' buttons send with the
 * logged-in user and the account password; the listener gets the address the page goes on to.
 */
public final class TradeService {
    private static final TradeService INSTANCE = new TradeService();

    /** Told the address the page goes on to once the firm has answered. */
    public interface UrlListener {
        void onUrl(String url);
    }

    private TradeService() {
    }

    public static TradeService getInstance() {
        return INSTANCE;
    }

    /** Joins the service. */
    public void process(Activity activity, String userId, byte[] password, JsCallback callback, UrlListener listener) {
        throw new IllegalStateException("the firm-service join request is not in this build");
    }

    /** Leaves the service. */
    public void leaveService(Activity activity, String userId, byte[] password, JsCallback callback, UrlListener listener) {
        throw new IllegalStateException("the firm-service leave request is not in this build");
    }
}
