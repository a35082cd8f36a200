/*
 * Turns each successful ApiResponse into an OrderResponse built from the request's symbol and the
 * response's description fields, then publishes it on a PublishSubject. An error response goes to
 * ApiErrorHandler with this observer, and nothing is emitted for it.
 */
package order

import com.torlavia.trading.manager.ForeignStockOrder
import o.OrderResponse

import io.reactivex.subjects.PublishSubject

class ForeignOrder {
    companion object {
        // Passes an error to the error handler, otherwise publishes the order result
        class ResultObserver(
            private val view: OrderRequestData,
            private val subject: PublishSubject<OrderResponse>,
            disposable: PublishSubject<ApiResponse>
        ) :
            ApiObserver<ApiResponse>(disposable) {
            override fun onNext(value: ApiResponse) {
                if (value.cancel.subscribe != null) {
                    ApiErrorHandler.request(
                        null,
                        value.INotificationSideChannel.cancel,
                        value.cancel.subscribe, this)
                } else {
                    val builder = OrderResponse.Builder().apply {
                        // The order type is always MODIFY here, whatever kind of order view
                        // describes. Only the symbol comes from view.
                        foreignStockOrder = ForeignStockOrder.MODIFY
                        symbol = view.symbol
                        description = value.cancel.getDescription.cancelAll()
                        descriptionDetail = value.cancel.getDescription.`INotificationSideChannel$Stub`()
                    }

                    val params = OrderResponse(builder)
                    // Each successful ApiResponse yields exactly one emission. Current subscribers
                    // of subject receive it.
                    subject.onNext(params)
                }
            }
        }
    }
}
