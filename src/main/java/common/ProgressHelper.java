package common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import o.LoadingDialog;

/**
 * One progress dialog for background certificate steps, shown over the screen in front (a screen
 * attaches itself in onResume and detaches in onPause). Callable from any thread.
 */
public final class ProgressHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Activity screen;
    private static LoadingDialog dialog;

    private ProgressHelper() {
    }

    public static void attach(Activity activity) {
        screen = activity;
    }

    public static void detach(Activity activity) {
        if (screen == activity) {
            close();
            screen = null;
        }
    }

    public static void show() {
        MAIN.post(() -> {
            if (screen != null && dialog == null) {
                dialog = new LoadingDialog(screen);
                dialog.show();
            }
        });
    }

    public static void dismiss() {
        MAIN.post(ProgressHelper::close);
    }

    public static void hide() {
        dismiss();
    }

    private static void close() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
