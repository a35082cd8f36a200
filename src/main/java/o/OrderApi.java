package o;

/** Asks the trading server for an account's open orders, a page at a time. */
public final class OrderApi {
    private OrderApi() {
    }

    /**
     * The request's wire form is hidden, so it goes out through the request stand-in (which answers
     * null); the callback gets the answer.
     */
    public static void fetchPendingOrders(boolean refresh, String sessionId, byte[] sessionData, Object account,
            int page, PageKey pageKey, QuoteFeed feed, ResponseCallback callback) {
        RequestSender.send(new Object[]{refresh, sessionId, sessionData, account, page, pageKey}, callback);
    }

    /** The same request for a screen (the fills list): the answer goes to the result callback. */
    public static void fetchPendingOrders(boolean refresh, String sessionId, byte[] sessionData, Object account,
            int page, PageKey pageKey, android.content.Context context, ResultCallback callback) {
        RequestSender.send(new Object[]{refresh, sessionId, sessionData, account, page, pageKey}, callback::onResult);
    }
}
