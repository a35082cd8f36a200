package o;

import android.content.Context;

/** Runs the step that an answer carries (as ChainedRequests does for a follow-up request), with the handler of the request before it. */
public final class ResponseErrorHandler {
    private ResponseErrorHandler() {
    }

    public static void handle(Context context, String service, ResponseData step, Object extra, ResponseCallback handler) {
        RequestExecutor.execute(step, handler);
    }
}
