/*
 * Starts a version check for a trade activity. run sends a request through VersionApi with a
 * decoded name, a value from access$4100 and the activity's version code string. Replies go to a
 * new TradeUpdateObserver that shows an update dialog or retries.
 */
package o;

import app.TradeActivity;
import common.VersionApi;

public final class TradeUpdateRunnable implements Runnable {
    /**
     * Read by TradeUpdateObserver through owner.activity.
     */
    final TradeActivity activity;

    private static int counterB;
    private static int seed;
    private static long keyLong;

    static {
        counterB = 1;
        seed = 0;
        keyLong = 3166829790062175503L;
    }

    public TradeUpdateRunnable(TradeActivity a) {
        this.activity = a;
    }

    @Override
    public final void run() {
        // A new observer is made per run and keeps this runnable as owner, so replies reach the
        // same activity.
        VersionApi.request(decodeName(new char[]{}).intern(),
                TradeActivity.access$4100(activity), activity.getVersionCodeString(), new TradeUpdateObserver(this));
        int mix = counterB + 111;
        seed = mix % 128;
        if (mix % 2 == 0) {
            return;
        }
        ((TradeUpdateRunnable) null).superHashCode();
    }

    // Decodes an obfuscated string constant.
    private static String decodeName(char[] n) {
        // The parity of counterB + 15 picks the key char and output length. seed is set only here,
        // before the loop, so every round takes the same branch: index step 1 with dest[i - 1], or
        // step 33 with dest[i >> 1].
        int mix = counterB + 15;
        seed = mix % 128;

        char[] name = n;
        char key;
        int len;
        if (mix % 2 != 0) {
            key = name[1];
            len = name.length >>> 1;
        } else {
            key = name[0];
            len = name.length - 1;
        }
        char[] destBuffer = new char[len];
        int i = 1;
        while (i < n.length) {
            int step = seed + 117;
            counterB = step % 128;
            if (step % 2 == 0) {
                destBuffer[i >> 1] = (char) (int) ((name[i] ^ (i - key)) ^ keyLong);
                i += 33;
            } else {
                destBuffer[i - 1] = (char) (int) (name[i] ^ (i * key) ^ keyLong);
                i++;
            }
        }
        return new String(destBuffer);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
