package o;

import android.content.Context;

/** A response notifier whose success step is {@link #cancel}. */
public abstract class ContextResultHandler<T> extends AbstractNotifier<T> {
    public ContextResultHandler(Context context, ResultListener<T> listener) {
        super(context, listener);
    }

    public abstract void cancel(Object response) throws IllegalAccessException, NoSuchFieldException;

    @Override
    public void onSuccess(Object response) throws IllegalAccessException, NoSuchFieldException {
        cancel(response);
    }
}
