/*
 * Runnable that, when run, hands its request and result to ApiRequest.finishRequest, which removes
 * the request from RequestRegistry's current set.
 */
package o;

public final class ErrorDeliveryTask implements Runnable {
    private ApiRequest request;
    private RequestResult result;

    public ErrorDeliveryTask(ApiRequest request, RequestResult result) {
        this.request = request;
        this.result = result;
    }

    @Override
    public final void run() {
        ApiRequest.finishRequest(this.request, this.result);
    }
}
