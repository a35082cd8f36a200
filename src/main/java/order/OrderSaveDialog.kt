package order

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import java.math.BigDecimal

/** Asks the user to confirm a foreign-stock order before it is sent; the answer goes to the listener. */
class OrderSaveDialog(
    context: Context,
    private val requestData: OrderRequestData,
    private val listener: OrderPopup.OrderPopupListener
) : AlertDialog(context) {

    init {
        setTitle("주문 확인")
        setMessage(
            "${requestData.symbol ?: ""}\n" +
                "가격 ${(requestData.price ?: BigDecimal.ZERO).toPlainString()} USD\n" +
                "수량 ${requestData.quantity}주"
        )
        setButton(DialogInterface.BUTTON_POSITIVE, "확인") { _, _ -> listener.onConfirm(requestData) }
        setButton(DialogInterface.BUTTON_NEGATIVE, "취소") { _, _ -> listener.onCancel(requestData) }
    }
}
