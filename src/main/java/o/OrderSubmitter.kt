package o

import android.content.Context
import io.reactivex.functions.Consumer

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

    /**
     * An order of the order view model: the order goes out under the account's firm with the
     * password, as the given type and mode. The request's wire form is hidden, so it is sent as
     * these values; an order without an answer goes to the error handler.
     */
    @JvmStatic
    fun submit(
        account: AccountInfo?, firmCode: String?, password: String?, type: Int, mode: OrderResult?,
        holder: AccountHandle?, callback: ResponseCallback, errorHandler: Consumer<Throwable>
    ) {
        RequestSender.send(arrayOf(account, firmCode, password, type, mode, holder)) { response ->
            if (response == null) {
                errorHandler.accept(IllegalStateException("the trading server did not answer the order"))
            } else {
                callback.onResponse(response)
            }
        }
    }
}
