package o;

import android.os.Handler;
import android.os.HandlerThread;

/** Background thread of SessionTracker: its handler exists once the thread's looper runs. */
final class WorkerThread extends HandlerThread {
    Handler handler;

    WorkerThread(String name) {
        super(name);
    }

    /** Starts the thread if needed and waits until its looper, and so the handler, is ready. */
    synchronized void waitForHandler() {
        if (handler == null) {
            if (!isAlive()) {
                start();
            }
            handler = new Handler(getLooper());
        }
    }

    void post(Runnable task) {
        waitForHandler();
        handler.post(task);
    }
}
