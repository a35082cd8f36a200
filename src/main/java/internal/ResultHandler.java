package internal;

import android.content.Context;

/** Hears of a firm service request's answer in a context and hands its result to the callback. */
public abstract class ResultHandler<T> {
    public final Context context;
    public final o.ResultCallback<T> callback;

    public ResultHandler(Context context, o.ResultCallback<T> callback) {
        this.context = context;
        this.callback = callback;
    }

    public abstract void handleResult(Object response) throws IllegalAccessException, NoSuchFieldException;
}
