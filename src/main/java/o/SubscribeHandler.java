package o;

import android.content.Context;

/**
 * Response callback of a subscribe request: the subclass reads the answer in onSubscribeResult and
 * hands the result, and whether the request failed, to callback.
 */
public abstract class SubscribeHandler<T> implements ResponseCallback {
    public final Context context;
    public final SubscribeCallback<T> callback;

    public SubscribeHandler(Context context, SubscribeCallback<T> callback) {
        this.context = context;
        this.callback = callback;
    }

    public abstract void onSubscribeResult(Object result) throws IllegalAccessException, NoSuchFieldException;

    @Override
    public final void onResponse(Object response) throws ReflectiveOperationException {
        onSubscribeResult(response);
    }
}
