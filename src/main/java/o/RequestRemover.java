package o;

import com.androidnetworking.error.ANError;

final class RequestRemover implements Runnable {
    private NetworkRequest request = null;
    private ANError error;

    RequestRemover(NetworkRequest pRequest, ANError anError) {
        this.error = anError;
    }

    @Override
    public final void run() {
        this.request.deliverError();
        PendingRequests queue = PendingRequests.getInstance();
        NetworkRequest request = this.request;
        synchronized (queue.activeRequests) {
            try {
                queue.activeRequests.remove(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
