package o;

import android.content.Context;

/** Response callback of a request sent for a screen: the subclass reads the answer and hands it to callback. */
public abstract class ActionViewHandler<T> implements ResponseCallback {
    public final Context context;
    public final ResultCallback<T> callback;

    public ActionViewHandler(Context context, ResultCallback<T> callback) {
        this.context = context;
        this.callback = callback;
    }
}
