package app;

/**
 * Sends a signed request to the firm's server; the outcome goes to the callback. The request's
 * route and the classes that carry it are hidden, so sending stops here.
 */
public final class SignRequestSender {
    private SignRequestSender() {
    }

    public static void send(String target, SignRequest request, SignCallback callback) {
        throw new IllegalStateException("hidden class: its lookup table is not in this build");
    }
}
