package o;

import android.content.Context;

import java.util.List;

/**
 * Asks the trading server which of the user's accounts are subscribed to fill notifications, a
 * page at a time. The server's address and message format are hidden, so the request goes through
 * the trading request stand-in, whose answer (null) reaches the callback.
 */
public final class AccountAuthenticator {
    private AccountAuthenticator() {
    }

    public static void request(Context context, String userKey, List accounts, PageKey pageKey, ResultCallback callback) {
        RequestSender.send(userKey, callback::onResult);
    }

    /** Checks an account's password with the server; the request stand-in answers null (refused). */
    public static void authenticate(String account, byte[] password, Object certificate, Context context, Object extra,
            Notifier callback) {
        RequestSender.send(account, callback::onResult);
    }
}
