package o;

import android.content.Context;

/**
 * Hands the account password the keypad returned to the trading server for the account. The
 * server's address and message format are hidden, so it goes through the trading request
 * stand-in, whose answer (null) reaches the callback.
 */
final class KeypadSession {
    private final Context context;

    KeypadSession(Context context) {
        this.context = context;
    }

    void submitInput(Object account, byte[] password, ResultCallback<Object> callback) {
        RequestSender.send(account, callback::onResult);
    }
}
