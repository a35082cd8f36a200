package o;

import android.content.Context;

import common.ValueListener;

/**
 * Hands the answer of a request on to the screen that asked: to its result callback or value
 * listener. A null answer is a failed request and reaches neither.
 */
public class RequestCallback<T> implements ResponseCallback {
    public final Context context;
    public final ResultCallback<T> callback;
    private final ValueListener listener;
    /** Set by a sender whose request shows no progress or error on screen; this callback shows none. */
    public boolean silent;

    public RequestCallback(Context context, ResultCallback<T> callback) {
        this.context = context;
        this.callback = callback;
        this.listener = null;
    }

    public RequestCallback(Context context, ValueListener listener) {
        this.context = context;
        this.callback = null;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) throws ReflectiveOperationException {
        if (response == null) {
            return;
        }
        try {
            onResult(response, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Passes the answer on; a screen that reads a field of it overrides this. */
    @SuppressWarnings("unchecked")
    public void onResult(Object response, boolean failed) throws IllegalAccessException, NoSuchFieldException {
        if (callback != null) {
            callback.onResult((T) response);
        }
        if (listener != null) {
            listener.onValue(response);
        }
    }
}
