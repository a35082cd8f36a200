package o

import android.app.Application
import android.content.Context
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockIncrementDecrementEditText
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Page
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.math.BigDecimal

/**
 * The view model the foreign order modify dialog works through: the screen it is shown on, the
 * toasts it asks for, and the modify orders that went through.
 */
class OrderModifyViewModel(app: Application, val screenInfo: ScreenInfo) : BaseViewModel(app),
    ForeignStockIncrementDecrementEditText.Tracker {

    /** The screen: where events are tracked, and the exchange rate's source or last result. */
    class ScreenInfo(val context: Context, val page: Page, val category: Category) {
        var priceSource: Any? = null
        var priceResult: PriceResult? = null
    }

    class PriceResult(val exchangeRate: Double?)

    val toastSubject: PublishSubject<String> = PublishSubject.create()
    val modifiedOrders: PublishSubject<OrderRequest> = PublishSubject.create()
    private val editTextClicks: PublishSubject<ForeignStockIncrementDecrementEditText.Type> = PublishSubject.create()

    fun onOrderModified(request: OrderRequest) {
        modifiedOrders.onNext(request)
    }

    override fun getTrackingInfo() = ForeignStockIncrementDecrementEditText.TrackingInfo(screenInfo.page, screenInfo.category)

    override fun sendInAppEvent(value: BigDecimal, type: ForeignStockIncrementDecrementEditText.Type) {
        Tracker.getInstance().track(screenInfo.page, screenInfo.category, type.name, value.toPlainString(), HashMap<String, Any>())
    }

    override fun getEditTextClicks(): Subject<ForeignStockIncrementDecrementEditText.Type> = editTextClicks
}
