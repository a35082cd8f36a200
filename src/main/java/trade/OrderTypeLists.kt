package trade

import com.torlavia.trading.manager.order.OrderTypeOption

/**
 * The order types the order form's type popups offer, made once and shared: the "sell other" list
 * and the list for the other choices. Nothing in this tree fills them.
 */
class OrderTypeLists {
    companion object {
        var instance: OrderTypeLists? = null
    }

    val sellOtherTypes = ArrayList<OrderTypeOption.Item>()
    val otherTypes = ArrayList<OrderTypeOption.Item>()
}
