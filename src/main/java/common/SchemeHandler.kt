package common

import android.app.Activity

/** Handles a return link from the Kakao trade flow: it goes on to the link router with the link it came in. */
object SchemeHandler {
    fun handle(activity: Activity, host: String?, query: String?, extra: String?) =
        SchemeNavigator.forward(activity, activity.intent.data, activity.intent.extras)
}
