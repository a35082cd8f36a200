package o

import android.view.View
import androidx.databinding.DataBindingUtil
import app.MessageWebViewBinding
import com.torlavia.trading.R

/**
 * Creates and shows the reservation order popup with the given message and an unchecked checkbox.
 *
 * @param message text bound into the popup layout
 */
class OrderPopupLambda(
    internal val fragment: TradeFragment,
    private val message: String
) : (() -> Any?) {

    override operator fun invoke(): Any? {
        // Stored on the fragment so RemoteConfigCompleteListener reshows this dialog rather than
        // creating another.
        fragment.orderDialog = ConfirmDialog(
            fragment.context, "주문 안내", "", "예약주문", "취소",
            OrderPopupCallback(this)
        )
        fragment.orderDialog?.show()

        val view = View.inflate(
            fragment.context,
            R.layout.stockplus_trade_popup_foreignstock_trade_time_info2,
            null
        )
        val binding = DataBindingUtil.bind<MessageWebViewBinding>(view)
        // When no binding is returned, the message stays unset.
        binding?.setMessage(message)
        if (view != null) {
            fragment.orderDialog?.bodyLayout?.addView(view)
        }

        // The checkbox is reset to unchecked each time the dialog is built; toggles are saved by
        // OrderPopupCallback.onCheckChanged.
        return fragment.orderDialog?.let { dialog ->
            dialog.notifyWithCheckbox = true
            dialog.checkboxLayout.visibility = View.VISIBLE
            dialog.checkBox?.isChecked = false
            Unit
        }
    }
}
