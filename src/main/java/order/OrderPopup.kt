/*
 * Opens the dialogs of the order flow. For MODIFY, BUY, SELL and CANCEL it checks the firm's
 * foreign-stock status. A registered status opens OrderSaveDialog. An unregistered one opens a
 * confirmation whose confirm starts TradingApplyActivity. An unknown status is fetched through
 * TradingStatusRequest, and the same choice is made in its callback. Other order types go straight
 * to OrderSaveDialog, and OrderPopupListener is handed to the dialogs unchanged.
 */
package order

import o.OrderCompleteDialog
import o.OrderResponse
import o.ResponseCallback

import android.content.Context
import android.content.Intent

import com.torlavia.trading.manager.ForeignStockOrder

class OrderPopup {
    companion object {
        fun showOrderPopup(
            viewModel: OrderViewModel,
            context: Context?,
            requestData: OrderRequestData,
            orderPopupListener: OrderPopupListener
        ) {
            // context is nullable, so inside apply this is a Context? and each OrderSaveDialog is
            // created only after a null check. A null context shows no save dialog.
            context.apply {
                when (requestData.foreignStockOrder) {
                    ForeignStockOrder.MODIFY,
                    ForeignStockOrder.BUY,
                    ForeignStockOrder.SELL,
                    ForeignStockOrder.CANCEL -> {
                        // When firmInfo is null or not enabled, these four order types show
                        // nothing at all, not even OrderSaveDialog.
                        if (viewModel.securityFirmManager.firmInfo?.enabled == true) {
                            val foreignStock = viewModel.securityFirmManager.firmInfo?.foreignStock
                            if (foreignStock != null) {
                                if (foreignStock.isRegistered()) {
                                    if (this != null) {
                                        OrderSaveDialog(this, requestData, orderPopupListener).apply { show() }
                                    }
                                } else {
                                    showOrderConfirm(
                                        this,
                                        "주문 안내",
                                        "주문 진행을 위해 해외주식 거래 신청이 필수적으로 필요합니다.\n해외주식 거래 신청을 진행하러 가시겠습니까?",
                                        "확인",
                                        "취소",
                                        onConfirm = ForeignStockApplyListener(this)
                                    ).apply { show() }
                                }
                            } else {
                                // Status not known yet: request it and decide once the response arrives
                                val loader = TradingStatusRequest
                                // The decision moves into onResponse and happens only when the
                                // response arrives. viewModel.disposables is passed along with the
                                // session and login values.
                                loader.submit(
                                    viewModel.sessionManager.`INotificationSideChannel$Default`(),
                                    viewModel.loginManager.unsubscribe(),
                                    viewModel.loginManager.handleMessage(),
                                    viewModel.requestHandler,
                                    object : ResponseCallback {
                                        override fun onResponse(result: Any?) {
                                            // The result is cast to TradingStatus without a check,
                                            // so a different type throws ClassCastException.
                                            // cancelAll() returning true takes the same path as
                                            // isRegistered() returning true above.
                                            if ((result as TradingStatus).cancelAll()) {
                                                if (context != null) {
                                                    OrderSaveDialog(context, requestData, orderPopupListener).apply { show() }
                                                }
                                            } else {
                                                showOrderConfirm(
                                                    context,
                                                    "주문 안내",
                                                    "주문 진행을 위해 해외주식 거래 신청이 필수적으로 필요합니다.\n해외주식 거래 신청을 진행하러 가시겠습니까?",
                                                    "확인",
                                                    "취소",
                                                    onConfirm = ForeignStockApplyListener(context)
                                                ).apply { show() }
                                            }
                                        }
                                    },
                                    viewModel.disposables
                                )
                            }
                        }
                    }
                    else -> if (this != null) {
                        // Order types other than the four above skip the status check entirely.
                        OrderSaveDialog(this, requestData, orderPopupListener).apply { show() }
                    }
                }
            }
        }

        /**
         * Shows the completion dialog for a finished order and does nothing when context is null.
         */
        fun showOrderResult(
            context: Context?,
            responseData: OrderResponse,
            orderPopupListener: OrderPopupListener
        ) {
            if (context != null) {
                OrderCompleteDialog(
                    context,
                    responseData = responseData,
                    orderPopupListener = orderPopupListener,
                ).apply { show() }
            }
        }
    }

    /**
     * Confirm handler for the trading-application prompt. It builds an Intent for
     * TradingApplyActivity carrying the extra from extraKey() and extraValue(). The activity is
     * started only when context is non-null.
     */
    class ForeignStockApplyListener(private val context: Context?) : showOrderConfirm.Listener {
        override fun onConfirm() {
            with(
                Intent(context, TradingApplyActivity::class.java).apply {
                    putExtra(TradingApplyActivity.extraKey(), TradingApplyActivity.extraValue())
                }
            ) {
                if (context != null) {
                    context.startActivity(this)
                }
            }
        }

        /**
         * Cancelling the prompt does nothing, and the order flow simply ends.
         */
        override fun onCancel() {}
    }

    /**
     * Passed unchanged to OrderSaveDialog and OrderCompleteDialog, and both methods receive an
     * OrderSaveEntity.
     */
    interface OrderPopupListener {
        fun onConfirm(data: OrderSaveEntity)
        fun onCancel(data: OrderSaveEntity)
    }
}
