package o

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.math.BigDecimal

/**
 * Base of the foreign order form's panels (buy/sell detail, modify/cancel): each inflates its own
 * layout in initView, takes price and quantity from the keypad and ask-price list, and reloads the
 * orderable quantity 300 ms after the last change while autoRefresh is on.
 */
abstract class OrderFormLayout : LinearLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    /** The order screen's view model, handed on by the screen that shows the panel. */
    var orderViewModel: ForeignStockOrder.ViewModel? = null

    var autoRefresh: Boolean = true

    val refreshRunnable: Runnable = Runnable { loadOrderableQuantity() }

    protected abstract fun initView()

    abstract fun setOrderPrice(price: BigDecimal)

    abstract fun setQuantity(quantity: Int)

    open fun loadOrderableQuantity() {}

    open fun submitOrder() {}

    /** True once initView has inflated the panel's layout into it. */
    fun isBindingReady(): Boolean = childCount > 0
}
