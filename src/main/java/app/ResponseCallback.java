package app;

import android.content.Context;

import o.ResultListener;

/** Hears of the answer to a request sent for a screen and hands its result to the listener. */
public abstract class ResponseCallback<T> implements o.ResponseCallback {
    public final Context context;
    public final ResultListener<T> listener;

    public ResponseCallback(Context context, ResultListener<T> listener) {
        this.context = context;
        this.listener = listener;
    }
}
