package o;

import android.content.Context;

/** Sends the follow-up request that an answer carries, with the handler of the request before it. */
public final class ChainedRequests {
    private ChainedRequests() {
    }

    public static void send(Context context, String service, Object next, ResponseCallback handler) {
        RequestExecutor.execute(next, handler);
    }
}
