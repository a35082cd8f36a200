/*
 * Shows a confirmation dialog for a completed foreign-stock order. onCreate inflates a data-bound
 * layout, binds the OrderResponse, shows the securities firm name fetched through ClassResolver,
 * and styles the order-number row and confirm button by order type. The dialog is its own click
 * listener, so the confirm button reports the response to the OrderPopupListener and then closes
 * the dialog.
 */
package o

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.torlavia.trading.R
import com.torlavia.trading.manager.ForeignStockOrder
import com.torlavia.trading.manager.SecurityFirmManager
import order.OrderPopup

class OrderCompleteDialog(
    context: Context,
    private val responseData: OrderResponse,
    private val orderPopupListener: OrderPopup.OrderPopupListener
) : Dialog(context), View.OnClickListener {
    /**
     * Assigned in onCreate; reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: app.OrderCompleteDialogBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView;
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        requestWindowFeature(1)
        window?.setBackgroundDrawable(ColorDrawable(0) as Drawable)
        val viewDataBindingInflate: ViewDataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.stockplus_trade_dialog_foreign_stock_order_complete,
            null,
            false
        )
        val calculatorBinding = viewDataBindingInflate as app.OrderCompleteDialogBindingBase
        binding = calculatorBinding
        setContentView(calculatorBinding.getRoot())
        binding.setOrderResponse(responseData)
        // The firm manager comes from invoking setDefaultImpl on a static field's value; an
        // exception from that call is unwrapped to its cause before being rethrown.
        binding.dialogTextFirm.setText(
            (ClassResolver.classFor(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null).let { holder ->
                try {
                    (ClassResolver.classFor(9, 4295, '\u7e7a') as Class<*>).getMethod("setDefaultImpl").invoke(holder) as SecurityFirmManager
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }.securityFirm.name
        )
        // 8 is View.GONE and 0 is View.VISIBLE, so the order-number row is hidden only for
        // cancelReserved.
        binding.dialogLayoutOrderNumber.setVisibility(
            when (responseData.foreignStockOrder) {
                ForeignStockOrder.cancelReserved -> 8
                else -> 0
            }
        )
        // Each group of order types picks a button color; for example, RESERVATION_SELL gives the
        // sell color, and any type not listed falls to the modify color.
        binding.confirmButton.setBackgroundColor(
            when (this.responseData.foreignStockOrder) {
                ForeignStockOrder.buy, ForeignStockOrder.buyReserved, ForeignStockOrder.BUY, ForeignStockOrder.RESERVATION_BUY -> context.getResources().getColor(R.color.stockplus_trade_foreignstock_order_request_button_buy)
                ForeignStockOrder.sell, ForeignStockOrder.sellReserved, ForeignStockOrder.SELL, ForeignStockOrder.RESERVATION_SELL -> context.getResources().getColor(R.color.stockplus_trade_foreignstock_order_request_button_sell)
                ForeignStockOrder.cancelOrder, ForeignStockOrder.cancelReserved, ForeignStockOrder.CANCEL -> context.getResources().getColor(R.color.stockplus_trade_foreignstock_order_request_button_cancel)
                else -> context.getResources().getColor(R.color.stockplus_trade_foreignstock_order_request_button_modify)
            }
        )
        binding.confirmButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The listener is notified before dismiss, so it receives the response while the dialog is
        // still showing.
        orderPopupListener.onConfirm(responseData)
        dismiss()
    }
}
