package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torlavia.trading.TradeAppStarterActivity

/** Intents that open the app from a notification: through the launcher, with a link when one is given. */
object IntentHelper {
    @JvmStatic
    fun createIntent(context: Context): Intent =
        Intent(context, TradeAppStarterActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    @JvmStatic
    fun createIntentFor(context: Context, link: String): Intent {
        val intent = createIntent(context)
        if (link.isNotEmpty()) intent.data = Uri.parse(link)
        return intent
    }
}
