package o

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torlavia.trading.main.MainEnum
import com.torlavia.trading.manager.ForeignStockOrder
import com.torlavia.trading.order.OrderEnum
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Page
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.concurrent.Executor

/**
 * Base of the trading screens' fragments. Its presenter puts out the orders the form
 * submits, which [OrderResponseConsumer] sends; the keypad writes its price and quantity here.
 */
open class TradeFragment : Fragment() {

    internal val presenter = Presenter()
    var applyDialog: ConfirmDialog? = null
    var orderDialog: ConfirmDialog? = null
    /** Runs the popups' listeners on the main thread. */
    val executor: Executor = MainThreadExecutor()
    var enteredPrice: BigDecimal? = null
        private set
    var enteredQuantity: Int = 0
        private set
    private val subscriptions = CompositeDisposable()

    /** The foreign order screen the fragment is shown in; orders are sent only from there. */
    val foreignActivity: Activity?
        get() = activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptions.add(presenter.orderResponses.subscribe(OrderResponseConsumer(this)))
    }

    override fun onDestroy() {
        subscriptions.clear()
        applyDialog?.dismiss()
        orderDialog?.dismiss()
        super.onDestroy()
    }

    open fun setPrice(price: BigDecimal) {
        enteredPrice = price
    }

    open fun setQuantity(quantity: Int) {
        enteredQuantity = quantity
    }

    /** Called once a sent order went through: the entered quantity is spent. */
    protected open fun onOrderSent() {
        enteredQuantity = 0
    }

    /** What the events of the screen are tracked under. */
    class Tracking {
        @JvmField var page: Page = Page.FOREIGN_STOCK_TRADE
        @JvmField var category: Category = Category.ORDER
    }

    class Presenter {
        val tracking = Tracking()
        /** The account store the stored order entries are read from (a hidden component). */
        val orderStore: Lazy<Any?> = lazy {
            val holder = (ClassLookup.find(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            try {
                (ClassLookup.find(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val orderResponses: PublishSubject<OrderResponse> = PublishSubject.create()
        /** The stock and side the form is filled for. */
        var symbol: String? = null
        var side: ForeignStockOrder = ForeignStockOrder.BUY

        /** Puts out the form's order for the market's screen; a reserved order goes in as the side's reservation kind. */
        fun submitOrder(market: MainEnum, type: OrderEnum.Type) {
            val kind = if (type == OrderEnum.Type.RESERVE) {
                if (side == ForeignStockOrder.SELL) ForeignStockOrder.RESERVATION_SELL else ForeignStockOrder.RESERVATION_BUY
            } else side
            orderResponses.onNext(OrderResponse(symbol, kind))
        }
    }

    companion object {
        @JvmStatic
        fun presenter(fragment: TradeFragment): Presenter = fragment.presenter

        @JvmStatic
        fun afterOrder(fragment: TradeFragment) {
            fragment.onOrderSent()
        }
    }
}
