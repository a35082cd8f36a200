package internal;

import android.content.Context;

/** Hands a firm service answer as it is to the callback. */
public final class ContextCallback extends ResultHandler<RequestParams> {
    public ContextCallback(Context context, ResultCallback<RequestParams> callback) {
        super(context, callback);
    }

    @Override
    public void handleResult(Object response) {
        this.callback.onResult((RequestParams) response);
    }
}
