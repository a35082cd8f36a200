package o;

/** Sends the identity-question page's answers to the trading server and hands the reply to the callback. */
final class AnswerApi {
    private AnswerApi() {
    }

    static void submit(AnswerRequest request, ResultCallback<Object> callback) {
        RequestSender.send(request, response -> callback.onResult(response));
    }
}
