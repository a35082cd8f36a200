package o;

import android.content.Context;

/** Response callback whose subclass reads the answer in handleResponse and hands the result to listener. */
public abstract class ApiResponseHandler<T> implements ResponseCallback {
    public final Context context;
    public final ResultListener<T> listener;

    public ApiResponseHandler(Context context, ResultListener<T> listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract void handleResponse(Object response) throws IllegalAccessException, NoSuchFieldException;

    @Override
    public final void onResponse(Object response) throws ReflectiveOperationException {
        handleResponse(response);
    }
}
