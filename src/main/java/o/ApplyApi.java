package o;

/** Sends the apply body page's request to the trading server and hands the reply to the callback. */
final class ApplyApi {
    private ApplyApi() {
    }

    static void submit(ApplyRequest request, ResultCallback<Object> callback) {
        RequestSender.send(request, response -> callback.onResult(response));
    }
}
