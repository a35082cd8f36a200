package o;

import com.androidnetworking.common.ResponseType;
import com.androidnetworking.error.ANError;

import okhttp3.Response;

public final class ResponseRunnable implements Runnable {
    public int id;

    @Override
    public final void run() {
        Response response = null;
        try {
            response = HttpExecutor.execute(null);
            if (response == null) {
                Metrics.instance().eventQueue.executor()
                        .execute(new RequestRemover(null, new ANError()));
            } else if (((ApiRequest) null).responseType == ResponseType.OK_HTTP_RESPONSE) {
                try {
                    Metrics.instance().eventQueue.executor().execute(new ResponseDeliveryTask(null, response));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (response.code() >= 400) {
                ANError anError = new ANError(response);
                response.code();
                ANError processed = ApiRequest.readErrorBody(anError);
                Metrics.instance().eventQueue.executor().execute(new RequestRemover(null, processed));
            } else {
                RequestResult parsed = ((ApiRequest) null).parseResponse(response);
                if (parsed.isSuccess()) {
                    try {
                        Metrics.instance().eventQueue.executor().execute(new ErrorDeliveryTask(null, parsed));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    Metrics.instance().eventQueue.executor().execute(new RequestRemover(null, parsed.error));
                }
            }
        } catch (Exception e3) {
            Metrics.instance().eventQueue.executor().execute(new RequestRemover(null, new ANError(e3)));
        } finally {
            TypeCaster.closeSourceQuietly(response, null);
        }
    }
}
