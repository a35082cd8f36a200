package o;

import android.content.Context;

/** A response handler that keeps the context and the callback its subclass's handle passes the result to. */
public abstract class ReflectiveCallback<T> implements ResponseCallback {
    public Context context;
    public Callback<T> callback;

    public ReflectiveCallback(Context context, Callback<T> callback) {
        this.context = context;
        this.callback = callback;
    }

    public abstract void handle(Object response) throws IllegalAccessException, NoSuchFieldException;

    @Override
    public final void onResponse(Object response) throws ReflectiveOperationException {
        handle(response);
    }
}
