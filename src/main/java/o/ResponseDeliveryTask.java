/*
 * Runnable that, when run, removes its request from RequestRegistry's currentRequests under that
 * collection's lock, as ApiRequest.finishRequest does; the Response given to the constructor is
 * not stored.
 */
package o;

import okhttp3.Response;

public final class ResponseDeliveryTask implements Runnable {
    private ApiRequest request;

    public ResponseDeliveryTask(ApiRequest request, Response response) {
        this.request = request;
    }

    @Override
    public final void run() {
        ApiRequest.getResponseListener();
        ApiRequest current = this.request;
        RequestRegistry registry = RequestRegistry.getInstance();
        synchronized (registry.currentRequests) {
            try {
                registry.currentRequests.remove(current);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
