/*
 * Releases a request, then removes it from RequestRegistry's current requests while holding that
 * collection's lock; any exception from the removal is printed and swallowed.
 */
package o;

import com.androidnetworking.error.ANError;

final class RequestRemover implements Runnable {
    private ApiRequest request = null;
    private ANError error;

    RequestRemover(ApiRequest pRequest, ANError anError) {
        this.request = pRequest;
        this.error = anError;
    }

    @Override
    public final void run() {
        // Release runs first and outside the lock, so only the removal is serialised.
        this.request.release();
        RequestRegistry queue = RequestRegistry.getInstance();
        ApiRequest request = this.request;
        synchronized (queue.currentRequests) {
            try {
                queue.currentRequests.remove(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
