package app

import android.widget.TextView

/** The order context of the ask-price screen: the code of the order type now chosen. */
interface OrderContext {
    fun currentCode(): String?

    /** A screen that works in an order context. Nothing in this tree shows its calls. */
    interface Listener
}

/** The quantity the ask-price screen orders and the view that shows it. */
class QuantityHolder(@JvmField val quantityView: TextView) {
    @JvmField
    var quantity: Long = 0
}
