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
            response = RequestPerformer.perform(null);
            if (response == null) {
                ExecutorHolder.getInstance().executors.responseExecutor()
                        .execute(new RequestRemover(null, new ANError()));
            } else if (((NetworkRequest) null).responseType == ResponseType.OK_HTTP_RESPONSE) {
                try {
                    ExecutorHolder.getInstance().executors.responseExecutor().execute(new OkHttpResponseTask(null, response));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (response.code() >= 400) {
                ANError anError = new ANError(response);
                response.code();
                ANError processed = NetworkRequest.processError(anError);
                ExecutorHolder.getInstance().executors.responseExecutor().execute(new RequestRemover(null, processed));
            } else {
                ParsedResponse parsed = ((NetworkRequest) null).parseResponse(response);
                if (parsed.isSuccess()) {
                    try {
                        ExecutorHolder.getInstance().executors.responseExecutor().execute(new ParsedResponseTask(null, parsed));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    ExecutorHolder.getInstance().executors.responseExecutor().execute(new RequestRemover(null, parsed.error));
                }
            }
        } catch (Exception e3) {
            ExecutorHolder.getInstance().executors.responseExecutor().execute(new RequestRemover(null, new ANError(e3)));
        } finally {
            TypeCaster.closeResponse(response, null);
        }
    }
}
