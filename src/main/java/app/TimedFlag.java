package app;

import android.os.Handler;
import android.os.Looper;

/** A flag that a screen raises for a while: resetTask lowers it again when posted on handler. */
public class TimedFlag {
    public boolean active;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable resetTask = () -> active = false;
}
