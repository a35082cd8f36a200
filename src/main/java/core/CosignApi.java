package core;

import app.SignCallback;

/**
 * Sends a co-sign request (the signed order data) to the firm's server; the outcome goes to the
 * callback. Its route and the classes that carry it are hidden, so the request stops here.
 */
final class CosignApi {
    private CosignApi() {
    }

    static void request(String target, SignRequest request, SignCallback callback) {
        throw new IllegalStateException("hidden class: its lookup table is not in this build");
    }
}
