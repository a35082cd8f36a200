package trade

import o.QuoteSizeData
import o.RecentStockData

/** The stock feed a screen of the order activity follows: the stock's latest trade and its order book. */
interface CommandRelay {
    interface Listener {
        fun onQuote(quote: RecentStockData?)

        fun onOrderBook(name: QuoteSizeData?)
    }
}
