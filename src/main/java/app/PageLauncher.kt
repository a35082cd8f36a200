package app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.content.Context
import com.torlavia.trading.tracker.Page

/** Opens an in-app page by its path (a link) from a screen. */
class PageLauncher {
    companion object {
        /** The path of the default page; nothing in this tree sets one. */
        @JvmStatic
        var defaultPage: String? = null

        fun isAvailable(): Boolean = defaultPage != null

        fun defaultPath(): String? = defaultPage

        /** Opens [path] from the screen [from]; [newTask] starts it in a task of its own. */
        fun launch(activity: Context, path: String?, from: Page, extras: Bundle?, newTask: Boolean) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(path))
            if (extras != null) {
                intent.putExtras(extras)
            }
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
        }
    }
}
