/*
 * Keeps a shared count of live activities: each instance increments
 * ActivityCounter.getInstance().activityCount in onCreate and decrements it in onDestroy, so the
 * count rises and falls once per activity lifetime. Menu key presses are consumed. checkContext
 * reflectively calls a static cancelAll(Context) method on the class that ClassResolver.resolve
 * returns, passing this activity.
 */
package app;

import o.ActivityCounter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import o.ActivityCounter;

public class CountingActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCounter.getInstance().activityCount++;
    }

    @Override
    public void onDestroy() {
        ActivityCounter.getInstance().activityCount--;
        super.onDestroy();
    }

    public final boolean checkContext() {
        try {
            try {
                // The invoke receiver is null, so cancelAll must be static; its result is cast to
                // Boolean and unboxed, so a null return would throw NullPointerException.
                return ((Boolean) ((Class) ClassResolver.resolve(19, 7371, '\0')).getMethod("cancelAll", new Class[]{Context.class}).invoke(null, new Object[]{this})).booleanValue();
            } catch (Throwable e) {
                // Rethrows the real cause of a failed reflective call
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // The unwrapped cause may be a checked exception; sneakyThrow lets it leave
            // checkContext without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the menu key
        if (event.getKeyCode() == 82) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
