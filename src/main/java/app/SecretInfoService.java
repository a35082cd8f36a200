package app;

import o.RequestSender;
import o.ResultCallback;

/** Sends the security card page's position request to the trading server and hands the reply to the callback. */
final class SecretInfoService {
    private SecretInfoService() {
    }

    static void request(SecretInfoRequest request, ResultCallback<Object> callback) {
        RequestSender.send(request, response -> callback.onResult(response));
    }
}
