package app

import android.content.Context
import o.ForeignStockOrder
import order.showOrderConfirm

/** The foreign order form's last step: the order is shown once more, and a confirmed one goes to the screen to send. */
object OrderConfirmDialog {

    fun interface Listener {
        fun onConfirmed()
    }

    @JvmStatic
    fun show(viewModel: ForeignStockOrder.ViewModel, context: Context?, request: ForeignStockOrderRequest, listener: Listener): showOrderConfirm {
        val label = request.order?.orderLabel ?: ""
        val message = "${request.symbol}\n${request.quantity} x ${request.price.toPlainString()}"
        val dialog = showOrderConfirm(context, label, message, "확인", "취소", object : showOrderConfirm.Listener {
            override fun onConfirm() {
                viewModel.confirmedOrders.onNext(request)
                listener.onConfirmed()
            }

            override fun onCancel() {}
        })
        dialog.show()
        return dialog
    }
}
