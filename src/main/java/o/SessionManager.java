package o;

/**
 * Sends a session request (the agreement screen's session mode with its app key, session id and
 * key, and user key) and hands the answer to the callback. The request's packet class is reached
 * through a hidden class lookup, so sending stops here.
 */
public final class SessionManager {
    private SessionManager() {
    }

    public static void notify(Object request, ResultCallback<?> callback) {
        throw new IllegalStateException("hidden class: its lookup table is not in this build");
    }
}
