/*
 * A named HandlerThread that creates, at most once and under its own lock, a Handler bound to its
 * own looper.
 */
package app;

import android.os.Handler;
import android.os.HandlerThread;

public final class BackgroundHandlerThread extends HandlerThread {
    Handler handler;

    public BackgroundHandlerThread(String name) {
        super(name);
    }

    final synchronized void ensureHandler() {
        if (this.handler == null) {
            this.handler = new Handler(getLooper());
        }
    }
}
