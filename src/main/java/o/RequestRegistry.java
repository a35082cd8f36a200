package o;

import java.util.HashSet;
import java.util.Set;

/** The HTTP requests in flight; a request leaves it when its answer or error is delivered. */
public final class RequestRegistry {
    private static final RequestRegistry INSTANCE = new RequestRegistry();

    public final Set<ApiRequest> currentRequests = new HashSet<>();

    private RequestRegistry() {
    }

    public static RequestRegistry getInstance() {
        return INSTANCE;
    }
}
