package o;

import android.content.Context;

/** A response notifier whose success step is {@link #execute}. */
public abstract class ContextTask<T> extends AbstractNotifier<T> {
    public ContextTask(Context context, ResultListener<T> listener) {
        super(context, listener);
    }

    public abstract void execute(Object response);

    @Override
    public void onSuccess(Object response) {
        execute(response);
    }
}
