package o;

import android.content.Context;

/** A response notifier whose success step hands the answer to {@link #handleResult}. */
public abstract class BaseCallback<T> extends AbstractNotifier<T> {
    public BaseCallback(Context context, ResultListener<T> listener) {
        super(context, listener);
    }

    public abstract void handleResult(Object result);

    @Override
    public void onSuccess(Object response) {
        handleResult(response);
    }
}
