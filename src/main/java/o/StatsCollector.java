/*
 * Keeps image-loading counters for cache hits and misses, and for the count, total and running
 * average size of decoded, transformed and downloaded images. Callers send messages to handler,
 * and the message's what code selects the counter: 0 for a hit, 1 for a miss, 2 for a decoded size
 * in arg1, 3 for a transformed size in arg1, and 4 for a downloaded size as a Long in obj. Every
 * update runs on a dedicated thread started in the constructor, so one thread changes the
 * counters, in the order the messages arrive.
 */
package o;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.squareup.picasso.Cache;

public final class StatsCollector {
    long averageDecodedBytes;
    long averageDownloadBytes;
    long averageTransformedBytes;
    final Cache cache;
    int decodedCount;
    long decodedBytes;
    long downloadBytes;
    int downloadCount;
    private HandlerThread statsThread;
    int transformedCount;
    long transformedBytes;
    public final Handler handler;
    long hitCount;
    long missCount;

    public StatsCollector(Cache cache) {
        this.cache = cache;
        // Priority 10 is the Android background thread priority; the thread is started before
        // getLooper, which needs a running thread to return its Looper.
        this.statsThread = new HandlerThread("Picasso-Stats", 10);
        this.statsThread.start();
        LooperUtils.prepare(this.statsThread.getLooper());
        this.handler = new StatsHandler(this.statsThread.getLooper(), this);
    }

    static final class StatsHandler extends Handler {
        private final StatsCollector stats;

        public StatsHandler(Looper looper, StatsCollector statsCollector) {
            super(looper);
            this.stats = statsCollector;
        }

        @Override
        public final void handleMessage(final Message message) {
            switch (message.what) {
                case 0:
                    StatsCollector statsCollector = this.stats;
                    statsCollector.hitCount++;
                    return;
                case 1:
                    StatsCollector statsCollector2 = this.stats;
                    statsCollector2.missCount++;
                    return;
                case 2:
                    StatsCollector statsCollector3 = this.stats;
                    long size = message.arg1;
                    statsCollector3.decodedCount++;
                    statsCollector3.decodedBytes += size;
                    // The average uses integer division after the new size is added: sizes 100 and
                    // 201 give 301 / 2 = 150.
                    statsCollector3.averageDecodedBytes = statsCollector3.decodedBytes / statsCollector3.decodedCount;
                    return;
                case 3:
                    StatsCollector statsCollector4 = this.stats;
                    int i = message.arg1;
                    statsCollector4.transformedCount++;
                    statsCollector4.transformedBytes += i;
                    statsCollector4.averageTransformedBytes = statsCollector4.transformedBytes / statsCollector4.transformedCount;
                    return;
                case 4:
                    StatsCollector statsCollector5 = this.stats;
                    // Download sizes arrive as a Long object rather than in the int arg1 field, so
                    // they can exceed the int range.
                    long longValue = ((Long) message.obj).longValue();
                    statsCollector5.downloadCount++;
                    statsCollector5.downloadBytes += longValue;
                    statsCollector5.averageDownloadBytes = statsCollector5.downloadBytes / statsCollector5.downloadCount;
                    return;
                default:
                    // An unknown code is reported by throwing on the main thread, so the stats
                    // thread itself keeps running.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            throw new AssertionError(new StringBuilder("Unhandled stats message.").append(message.what).toString());
                        }
                    });
                    return;
            }
        }
    }
}
