package common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Routes the links that the scheme redirect activities accept: each one goes on to the app's link
 * router (o.TradeLinkActivity, named by class name as it may be left out of a build), which picks the
 * screen by the link's host, path and query.
 */
object SchemeNavigator {
    private const val LINK_ROUTER = "o.TradeLinkActivity"

    fun forward(activity: Activity, uri: Uri?, extras: Bundle?) {
        val intent = Intent(Intent.ACTION_VIEW, uri).setClassName(activity, LINK_ROUTER)
        if (extras != null) {
            intent.putExtras(extras)
        }
        activity.startActivity(intent)
    }

    fun openLink(activity: Activity, uri: Uri, extras: Bundle?) = forward(activity, uri, extras)

    fun openDetail(activity: Activity, uri: Uri, extras: Bundle?) = forward(activity, uri, extras)

    fun openPage(activity: Activity, uri: Uri, extras: Bundle?) = forward(activity, uri, extras)

    fun openScreen(activity: Activity, uri: Uri, extras: Bundle?) = forward(activity, uri, extras)

    fun openView(activity: Activity, uri: Uri, extras: Bundle?) = forward(activity, uri, extras)

    fun openAlphaLink(activity: Activity, uri: Uri, extras: Bundle?) = forward(activity, uri, extras)

    fun openKakaoCertification(activity: Activity, uri: Uri) = forward(activity, uri, null)
}
