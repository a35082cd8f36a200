package o

import io.reactivex.functions.Consumer

/** The foreign modify/cancel tab and the order screen's view model that answers for it. */
interface OrderModifyCancelContract {
    interface Presenter {
        /** The answer to a sent modify or cancel: the form leaves its in-progress state, and the screen hears of the outcome. */
        class OrderCallback(private val viewModel: ForeignStockOrder.ViewModel) : ResponseCallback, Consumer<Throwable> {
            override fun onResponse(response: Any?) {
                finish()
                viewModel.onOrderCompleted()
            }

            override fun accept(error: Throwable) {
                finish()
                viewModel.messageEvent.onNext(error.message ?: "")
            }

            private fun finish() {
                viewModel.orderState.pendingOrder = null
                viewModel.orderState.modifying = false
            }
        }
    }
}
