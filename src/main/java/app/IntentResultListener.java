/*
 * Callback receiving an Intent either on cancel or on done.
 */
package app;

import android.content.Intent;

public interface IntentResultListener {
    void cancel(Intent intent);

    void done(Intent intent);
}
