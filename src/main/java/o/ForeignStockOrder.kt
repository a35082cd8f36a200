package o

import com.torlavia.trading.tracker.Page
import io.reactivex.subjects.PublishSubject

/** The foreign-stock order screen's state that its calculators read and write. */
class ForeignStockOrder {

    class ViewModel {
        val orderState = OrderState()
        /** Messages for the screen to show (a limit was passed, a value was reset). */
        val messageEvent: PublishSubject<String> = PublishSubject.create()
        val messageHandler = MessageHandler()
    }

    class OrderState {
        var page: Page? = null
        /** The exchange-rate source of the market, read through a hidden class when set. */
        var rateProvider: Any? = null
        var rateInfo: RateInfo? = null
    }

    class RateInfo(val rate: Number?)

    /** The last quote the screen received: the calculator's Bid/Ask/Last/Close keys copy it. */
    class MessageHandler {
        var recentStockData: Quote? = null
    }

    class Quote(val bidPrice: Double, val askPrice: Double, val lastPrice: Double, val closePrice: Double)
}
