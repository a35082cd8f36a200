package o;

import android.app.Activity;

/** Hands a reply on to the page's callback only while the page's activity is still open. */
public final class ActivityBoundCallback implements ResultCallback<Object> {
    private final Activity activity;
    private final ResultCallback callback;

    public ActivityBoundCallback(Activity activity, ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        if (this.activity == null || this.activity.isFinishing()) {
            return;
        }
        this.callback.onResult(result);
    }
}
