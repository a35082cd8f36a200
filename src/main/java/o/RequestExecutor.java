package o;

/** Runs a request through RequestSender: the same server, the same hidden wire form. */
public final class RequestExecutor {
    private RequestExecutor() {
    }

    public static void execute(Object request, ResponseCallback callback) {
        RequestSender.send(request, callback);
    }
}
