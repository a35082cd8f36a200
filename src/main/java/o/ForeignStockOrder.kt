package o

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ForeignStockOrderRequest
import app.StockMaster
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockIncrementDecrementEditText
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Page
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.math.BigDecimal

/** The foreign-stock order screen's state that its calculators read and write. */
class ForeignStockOrder {

    class ViewModel : ForeignStockIncrementDecrementEditText.Tracker {
        val orderState = OrderState()
        /** Messages for the screen to show (a limit was passed, a value was reset). */
        val messageEvent: PublishSubject<String> = PublishSubject.create()
        val messageHandler = MessageHandler()
        /** The signed-in account's holder and the account store (hidden classes, read through lookups). */
        val loginManager = MutableLiveData<Any?>()
        val accountStore = MutableLiveData<Any?>()
        /** The trading session (a hidden class): the account and channel an order goes out on. */
        val tradeSession = MutableLiveData<Any?>()
        /** Orders picked for modifying, for the screen to open the modify dialog on. */
        val modifyRequests: PublishSubject<Any> = PublishSubject.create()
        val disposables = CompositeDisposable()
        /** Orderable-quantity queries of the order form, for the screen's data source to answer. */
        val orderableQuantityRequests: PublishSubject<OrderableQuantityQuery> = PublishSubject.create()
        /** Orders the user confirmed, for the screen to send; and a signal after each. */
        val confirmedOrders: PublishSubject<ForeignStockOrderRequest> = PublishSubject.create()
        val orderCompleted: PublishSubject<Boolean> = PublishSubject.create()
        /** Answers of the cancels sent from the unfilled-order table, and the trading messages they bring. */
        val orderSuccess: PublishSubject<OrderResponse> = PublishSubject.create()
        val orderFailure: PublishSubject<trading.Message> = PublishSubject.create()
        private val editTextClicks: PublishSubject<ForeignStockIncrementDecrementEditText.Type> = PublishSubject.create()
        /** The item last picked in the screen's data list. */
        val selectedItem = MutableLiveData<DataItem?>()

        fun select(item: DataItem) {
            selectedItem.value = item
        }

        fun requestOrderableQuantity(stockInfo: Any?, price: BigDecimal, orderType: String, orderOption: String?) {
            orderableQuantityRequests.onNext(OrderableQuantityQuery(stockInfo, price, orderType, orderOption))
        }

        fun onOrderCompleted() {
            orderCompleted.onNext(true)
        }

        override fun getTrackingInfo() =
            ForeignStockIncrementDecrementEditText.TrackingInfo(orderState.page, orderState.category)

        /** A stepped price or quantity is a value of the form: nothing more is sent for it here. */
        override fun sendInAppEvent(value: BigDecimal?, type: ForeignStockIncrementDecrementEditText.Type?) {
            if (type != null) editTextClicks.onNext(type)
        }

        override fun getEditTextClicks(): Subject<ForeignStockIncrementDecrementEditText.Type> = editTextClicks
    }

    class OrderableQuantityQuery(val stockInfo: Any?, val price: BigDecimal, val orderType: String, val orderOption: String?)

    class OrderState {
        var page: Page? = null
        var category: Category? = null
        var stockMaster: StockMaster? = null
        /** The screen the form is on; the confirm dialog opens over it. */
        var context: Context? = null
        /** The order a modify or cancel was sent for, until its answer comes; modifying while it is a modify. */
        var pendingOrder: Any? = null
        var modifying = false

        fun isOrderInProgress() = pendingOrder != null
        /** The account the screen trades on (a hidden class), and its trading session while logged in. */
        var account: Any? = null
        var session: common.ManagedState? = null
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
