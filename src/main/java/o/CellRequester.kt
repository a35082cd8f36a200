package o

import android.content.Context
import app.RequestData
import order.showOrderConfirm

/** Asks once more before an order picked from a table row is sent: the answer goes to the listener. */
object CellRequester {

    interface Listener {
        fun onRequest(data: RequestData)
        fun onDismiss(data: RequestData)
    }

    @JvmStatic
    fun request(viewModel: ForeignStockOrder.ViewModel, context: Context, request: CellRequest, listener: Listener): showOrderConfirm {
        val label = request.foreignStockOrder?.orderLabel ?: ""
        val message = "${request.title ?: ""}\n${request.subtitle ?: ""}"
        val dialog = showOrderConfirm(context, label, message, "확인", "취소", object : showOrderConfirm.Listener {
            override fun onConfirm() {
                listener.onRequest(request)
            }

            override fun onCancel() {
                listener.onDismiss(request)
            }
        })
        dialog.show()
        return dialog
    }
}
