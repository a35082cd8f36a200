package trading

import o.FocusChangedData

/** Which page of the trading screen's tabs was shown last: each page tracks itself when its tab is selected. */
object TabTracking {
    var current: Any? = null
        private set

    @JvmStatic
    fun getInstance(): TabTracking = this

    fun track(page: Any) {
        current = page
    }
}

/**
 * The ask-price screen's expanded setting: the order argument rows show (true) or the residual gap
 * label (false). The app's stored form of it is not in the tree, so it is kept for the running app.
 */
object AskPriceSettings {
    @JvmStatic
    var expanded = false

    @JvmStatic
    fun isExpanded(): Boolean = expanded
}

/**
 * The ask-price data of the stock shown, made once and shared by the trading tabs: its quotes, open
 * orders and trades, and the order arguments of the tab that holds it (null: none).
 */
class PlaybackCache {
    val quotes = ArrayList<Any>()
    val orders = ArrayList<Any>()
    val trades = ArrayList<Any>()
    var owner: FocusChangedData? = null

    companion object {
        @JvmField
        var instance: PlaybackCache? = null
    }
}
