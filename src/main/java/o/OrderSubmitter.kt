package o

import android.content.Context

/** Sends an order to the trading server and tells the callback whether it went through. */
object OrderSubmitter {

    /** A modify order of the foreign order screen; a failure is shown as a toast. */
    @JvmStatic
    fun submit(viewModel: OrderModifyViewModel, context: Context, request: OrderRequest, callback: OrderCallback) {
        OrderSender.send(request) { response ->
            if (response == null) {
                viewModel.toastSubject.onNext(context.getString(com.torlavia.trading.R.string.stockplus_trade_order_failed))
                callback.onFailure(request)
            } else {
                callback.onSuccess(request)
            }
        }
    }
}
