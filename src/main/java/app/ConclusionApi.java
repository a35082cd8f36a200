package app;

import android.content.Context;

import o.PageKey;
import o.RequestSender;
import o.ResultCallback;

/**
 * The U-stock fills request (user, account, period and the next page's key). The trading server's
 * address and message format are hidden, so it goes through the trading request stand-in, whose
 * answer (null) reaches the callback.
 */
final class ConclusionApi {
    private ConclusionApi() {
    }

    static void request(String userId, String accountNo, String startDate, PageKey nextKey, String endDate,
            Context context, ResultCallback callback) {
        RequestSender.send(userId, callback::onResult);
    }
}
