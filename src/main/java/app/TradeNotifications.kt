package app

import android.content.Context

/** Rules for the push packets of the trading connection. */
object TradeNotifications {
    /** A packet is skipped when there is no context to notify in or it carries no header. */
    @JvmStatic
    fun shouldSkip(context: Context?, header: Any?): Boolean = context == null || header == null
}
