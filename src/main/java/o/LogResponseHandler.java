package o;

import android.content.Context;

/** Hands the fills screen's transaction-log answer (a hidden model the screen reads) to its callback. */
public class LogResponseHandler extends CheckedResponseHandler<Object> {
    public LogResponseHandler(Context context, ResultCallback<Object> callback) {
        super(context, callback);
    }

    @Override
    public void handleResponse(Object response) {
        callback.onResult(response);
    }
}
