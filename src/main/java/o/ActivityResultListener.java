package o;

import android.app.Activity;

/** Hands a server answer to the callback on the thread of the screen that asked for it. */
final class ActivityResultListener implements ResponseCallback {
    private final Activity activity;
    private final ResultCallback<Object> callback;

    ActivityResultListener(Activity activity, ResultCallback<Object> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        activity.runOnUiThread(() -> callback.onResult(response));
    }
}
