/*
 * Launcher that starts the activity class given at construction, and does nothing for a null
 * context.
 */
package o

import android.content.Context
import android.content.Intent

class ActivityLauncher<T>(private val activityClass: Class<T>) : Launcher() {

    override fun launch(context: Context?) {
        if (context != null) {
            context.startActivity(Intent(context, activityClass))
        }
    }
}
