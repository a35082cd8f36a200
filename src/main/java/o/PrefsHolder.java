package o;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/** The app's preferences, and the repeating task that runs while the holder is active. */
public class PrefsHolder {
    public final SharedPreferences prefs;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable task;
    public boolean running;

    public PrefsHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean isActive() {
        return running;
    }
}
