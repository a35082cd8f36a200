package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Looper helpers for the image loader's worker threads. */
final class LooperUtils {
    private static final long FLUSH_INTERVAL_MS = 1000;

    private LooperUtils() {
    }

    /**
     * Keeps an idle thread's looper sending itself an empty message each second, so the last message
     * it handled is not held on its stack (which would keep that message's objects alive).
     */
    static void prepare(Looper looper) {
        Handler handler = new Handler(looper) {
            @Override
            public void handleMessage(Message message) {
                sendMessageDelayed(obtainMessage(), FLUSH_INTERVAL_MS);
            }
        };
        handler.sendMessageDelayed(handler.obtainMessage(), FLUSH_INTERVAL_MS);
    }
}
