package o;

import android.util.Log;

/** Debug log lines of the networking code. */
public final class LogUtil {
    private static final String TAG = "LogUtil";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    /** An error caught and passed over. */
    public static void e(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }
}
