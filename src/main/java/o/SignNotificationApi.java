package o;

import android.content.Context;

/**
 * Cancels an account's fill-notification subscription with the account password the keypad
 * returned. The trading server's address and message format are hidden, so the request goes
 * through the trading request stand-in, whose answer (null) reaches the callback.
 */
public final class SignNotificationApi {
    private SignNotificationApi() {
    }

    /** The same request with the progress shown. */
    public static void requestCancel(Context context, String userKey, boolean encrypted, String accountNo,
            String password, int type, ResultCallback callback) {
        requestCancel(context, userKey, encrypted, accountNo, password, type, true, callback);
    }

    public static void requestCancel(Context context, String userKey, boolean encrypted, String accountNo,
            String password, int type, boolean showProgress, ResultCallback callback) {
        RequestSender.send(accountNo, callback::onResult);
    }
}
