package o;

/** Runs a request through RequestSender: the same server, the same hidden wire form. */
public final class RequestExecutor {
    private RequestExecutor() {
    }

    public static void execute(Object request, ResponseCallback callback) {
        RequestSender.send(request, callback);
    }

    /** Posts data to a service's url with its key, headers and the session; answered like any request. */
    public static void cancelAll(android.content.Context context, String target, String url, byte[] data, String key,
            String header, String apiKey, SessionData session, ResponseCallback callback) {
        RequestSender.send(url, callback);
    }
}
