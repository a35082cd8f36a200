package app;

import o.ResultCallback;

/** A step that ends by handing its result to the callback; run it on any thread. */
public abstract class CallbackTask<T> implements Runnable {
    public final ResultCallback<T> callback;

    public CallbackTask(ResultCallback<T> callback) {
        this.callback = callback;
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
