package o;

import android.content.Context;

/** A response handler that hands on only the answers its error check let through. */
public abstract class CheckedResponseHandler<T> extends ResponseHandler<T> {
    public CheckedResponseHandler(Context context, ResultCallback<T> callback) {
        super(context, callback);
    }

    public abstract void handleResponse(Object response) throws IllegalAccessException, NoSuchFieldException;

    @Override
    public void onResult(Object response, boolean failed) throws IllegalAccessException, NoSuchFieldException {
        if (!failed) {
            handleResponse(response);
        }
    }
}
