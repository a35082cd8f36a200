/*
 * Executes one ApiRequest on the calling thread and hands the outcome to the event queue's
 * executor as a separate task. A null response, a status of 400 or more, a failed parse or any
 * exception schedules a RequestRemover carrying an ANError. A raw OkHttp response type or a
 * successful parse schedules a delivery task instead. On every path the response goes to
 * TypeCaster.closeSourceQuietly in the finally block.
 */
package o;

import com.androidnetworking.common.ResponseType;
import com.androidnetworking.error.ANError;

import okhttp3.Response;

public final class ResponseRunnable implements Runnable {
    public int id;
    private ApiRequest request;

    public ResponseRunnable(ApiRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        Response response = null;
        try {
            response = HttpExecutor.execute(this.request);
            if (response == null) {
                Metrics.instance().eventQueue.executor()
                        .execute(new RequestRemover(this.request, new ANError()));
            } else if (this.request.responseType == ResponseType.OK_HTTP_RESPONSE) {
                try {
                    Metrics.instance().eventQueue.executor().execute(new ResponseDeliveryTask(this.request, response));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (response.code() >= 400) {
                ANError anError = new ANError(response);
                response.code();
                ANError processed = ApiRequest.readErrorBody(anError);
                Metrics.instance().eventQueue.executor().execute(new RequestRemover(this.request, processed));
            } else {
                RequestResult parsed = this.request.parseResponse(response);
                if (parsed.isSuccess()) {
                    try {
                        Metrics.instance().eventQueue.executor().execute(new ErrorDeliveryTask(this.request, parsed));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    Metrics.instance().eventQueue.executor().execute(new RequestRemover(this.request, parsed.error));
                }
            }
        } catch (Exception e3) {
            // An exception from executing, checking or parsing still schedules a remover, with the
            // exception wrapped in an ANError.
            Metrics.instance().eventQueue.executor().execute(new RequestRemover(this.request, new ANError(e3)));
        } finally {
            TypeCaster.closeSourceQuietly(response, this.request);
        }
    }
}
