package internal;

/**
 * Sends a firm service request. The request's packet class and the service address are reached
 * through hidden class lookups, so sending stops here.
 */
public final class RequestDispatcher {
    private RequestDispatcher() {
    }

    public static void dispatch(Object request, ResultHandler<?> handler) {
        throw new IllegalStateException("hidden class: its lookup table is not in this build");
    }
}
