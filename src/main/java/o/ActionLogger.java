package o;

import android.util.Log;

// Writes a user action to the log.
public final class ActionLogger {
    public static void log(String action) {
        Log.i("ActionLogger", String.valueOf(action));
    }
}
