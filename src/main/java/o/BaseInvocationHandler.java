package o;

import android.content.Context;

/** A response notifier whose success step is {@link #invoke}; its result goes to a Callback. */
public abstract class BaseInvocationHandler<T> extends AbstractNotifier<T> {
    public final Callback<T> callback;

    public BaseInvocationHandler(Context context, Callback<T> callback) {
        super(context, callback::onResult);
        this.callback = callback;
    }

    public abstract void invoke(Object response);

    @Override
    public void onSuccess(Object response) {
        invoke(response);
    }
}
