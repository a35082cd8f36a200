package common

import android.app.Activity
import android.net.Uri
import android.os.Bundle

/**
 * Routes the trade scheme's links. Those that arrive as a link go on whole to the link router; those
 * that arrive as values read from the link go on with the link the activity was opened with.
 */
object SchemeRouter {
    fun openScreen(activity: Activity, uri: Uri, extras: Bundle?) = SchemeNavigator.forward(activity, uri, extras)

    fun openLink(activity: Activity, uri: Uri, extras: Bundle?) = SchemeNavigator.forward(activity, uri, extras)

    fun openUri(activity: Activity, uri: Uri) = SchemeNavigator.forward(activity, uri, null)

    fun openPage(activity: Activity, uri: Uri) = SchemeNavigator.forward(activity, uri, null)

    fun openPath(activity: Activity, path: String?, query: String?, extra: String?) = forwardOwn(activity)

    fun openTrade(activity: Activity, first: String, second: String, third: String, flag: Int) = forwardOwn(activity)

    fun openWithParams(activity: Activity, first: String?, second: String?, third: String?, fourth: String?,
                       fifth: String?, firstFlag: Boolean?, secondFlag: Boolean?) = forwardOwn(activity)

    private fun forwardOwn(activity: Activity) =
        SchemeNavigator.forward(activity, activity.intent.data, activity.intent.extras)
}
