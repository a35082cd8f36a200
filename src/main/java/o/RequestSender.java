package o;

import android.util.Log;

/**
 * Sends a request object to the firm's trading server and hands the answer to the callback. The
 * server's address and the wire form of the request and reply classes are hidden, so each request
 * is answered with null, which the callbacks take as a failed request. A request that carries its
 * own address (an ApiRequest) is sent by RequestExecutor instead.
 */
public final class RequestSender {
    private static final String TAG = "RequestSender";

    private RequestSender() {
    }

    public static void send(Object request, ResponseCallback callback) {
        if (request instanceof ApiRequest) {
            RequestExecutor.send((ApiRequest) request, callback);
            return;
        }
        Log.w(TAG, "hidden: the trading server's address and the wire form of "
                + (request == null ? "the request" : request.getClass().getName()) + " are not in this build");
        try {
            callback.onResponse(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
