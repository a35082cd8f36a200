package common;

import android.os.Handler;
import android.os.Looper;

/** Holds the main-thread handler that the update check posts its follow-up work to. */
public class HandlerHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
