package o;

import android.content.Context;

/**
 * Sends a bank-account sync (account number and password) to the trading server. Its address and
 * message format are hidden, so it goes through the trading request stand-in, whose answer (null)
 * reaches the callback.
 */
final class SyncRequester {
    private SyncRequester() {
    }

    static void send(String accountNumber, String password, Object session, Context context, ResultCallback<Object> callback) {
        RequestSender.send(accountNumber, callback::onResult);
    }
}
