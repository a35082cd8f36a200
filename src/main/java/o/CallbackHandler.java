package o;

import android.content.Context;

/** A response notifier whose success step is {@link #invoke}; its value goes to a ResultNotifier. */
public abstract class CallbackHandler<T> extends AbstractNotifier<T> {
    public final ResultNotifier<T> notify;

    public CallbackHandler(Context context, ResultNotifier<T> notifier) {
        super(context, notifier::notify);
        this.notify = notifier;
    }

    public abstract void invoke(Object response);

    @Override
    public void onSuccess(Object response) {
        invoke(response);
    }
}
