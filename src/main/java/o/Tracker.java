package o;

import android.util.Log;

import java.util.Map;

/** Screen and click analytics: each event is written to the log with its page, category and properties. */
public final class Tracker {
    private static final String TAG = "Tracker";
    private static final Tracker INSTANCE = new Tracker();

    private Tracker() {}

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void track(Object page, Object category, String event, String label, Map<String, ?> properties) {
        Log.d(TAG, page + "/" + category + "/" + event + (label != null ? "/" + label : "") + " " + properties);
    }
}
