package o;

/**
 * Sends a securities-firm request. The request's packet class and the firm's service address are
 * reached through hidden class lookups, so sending stops here.
 */
public final class SecurityFirmDispatcher {
    private SecurityFirmDispatcher() {
    }

    public static void dispatch(SecurityFirmRequest request, ResponseCallback callback) {
        throw new IllegalStateException("hidden class: its lookup table is not in this build");
    }
}
