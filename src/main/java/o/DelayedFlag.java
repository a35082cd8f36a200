package o;

import android.os.Handler;
import android.os.Looper;

/** A flag that stays set until its runnable clears it; the handler runs the runnable later. */
public class DelayedFlag {
    public boolean flag;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable runnable = () -> flag = false;
}
