package o;

import android.os.Handler;
import android.os.Looper;

/** The app-wide loading state: shown while a request runs, hidden when its answer (or a timeout) comes. */
public final class LoadingIndicator {
    private static final LoadingIndicator INSTANCE = new LoadingIndicator();

    public boolean isShowing;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            isShowing = false;
        }
    };

    public static LoadingIndicator getInstance() {
        return INSTANCE;
    }

    public static void show() {
        INSTANCE.handler.removeCallbacks(INSTANCE.hideRunnable);
        INSTANCE.isShowing = true;
    }

    public static void hide() {
        INSTANCE.handler.removeCallbacks(INSTANCE.hideRunnable);
        INSTANCE.isShowing = false;
    }

    public static void dismiss() {
        hide();
    }
}
