package o;

import android.util.Log;

// Records a fault report in the log.
public final class CrashReporter {
    private CrashReporter() {
    }

    public static void report(String message, Throwable cause) {
        Log.e("CrashReporter", message, cause);
    }
}
