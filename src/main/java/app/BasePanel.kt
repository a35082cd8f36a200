package app

import com.torlavia.trading.manager.order.OrderManager
import o.BaseFragment

/**
 * Base of the order-book panels that cancel the open orders at a price: a cancel marks the panel
 * busy until the trading server answers, and the answer goes to the panel's order listener.
 */
open class BasePanel : BaseFragment() {

    /** A cancel is about to go out: further taps wait until it is answered. */
    open fun prepareCancel() {
        setBusy(true)
    }

    /**
     * Sends a cancel of [orders] (order code [code], cancel kind [kind], for [id]) through the
     * order manager. The panel stops being busy on the answer; a failed cancel is told to [listener].
     */
    open fun sendCancelRequest(code: String, kind: Int, id: Long, orders: List<PendingOrder>?,
            listener: OrderManager.OrderListener?) {
        OrderManager.getInstance().request(activity, null, code, arrayOf(code, kind, id, orders)) { state, _ ->
            setBusy(false)
            if (state == OrderManager.OrderResultState.FAILURE) {
                listener?.onError()
            }
        }
    }
}
