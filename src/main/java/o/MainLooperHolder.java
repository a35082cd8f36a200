/*
 * Holds five boolean options, all true by default, and an executor that defaults to one shared
 * cached thread pool; it also fetches the Android main looper when one exists.
 */
package o;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainLooperHolder {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    boolean flagDefault = true;
    boolean flagCancel = true;
    boolean flagNotify = true;
    boolean flag = true;
    boolean flagCancelAll = true;
    ExecutorService executorService = EXECUTOR;

    MainLooperHolder() {
    }

    // Returns null when no Android main looper is available.
    static Object getMainLooper() {
        try {
            return Looper.getMainLooper();
        } catch (RuntimeException unused) {
            return null;
        }
    }
}
