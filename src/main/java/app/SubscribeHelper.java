package app;

import android.content.Context;

import java.util.List;

import o.RequestSender;
import o.ResultCallback;

/**
 * Asks which of the user's accounts get realtime pushes, a page at a time (type is the next
 * page's key, null for the first). The trading server's address and message format are hidden, so
 * the request goes through the trading request stand-in, whose answer (null) reaches the callback.
 */
public final class SubscribeHelper {
    private SubscribeHelper() {
    }

    public static void subscribe(Context context, String userKey, List accounts, SubscribeType type, ResultCallback callback) {
        RequestSender.send(userKey, callback::onResult);
    }
}
