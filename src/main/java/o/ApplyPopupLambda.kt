/*
 * Builds the apply info popup, stores it in the fragment's applyDialog and shows it, then inflates
 * the info layout into its body, so the stored dialog can be reshown later instead of rebuilt.
 */
package o

import android.view.View
import com.torlavia.trading.R

/**
 * Creates and shows the apply info popup and adds its layout to the dialog.
 */
class ApplyPopupLambda(internal val fragment: TradeFragment) : () -> Any? {

    override operator fun invoke(): Any? {
        fragment.applyDialog =
            ConfirmDialog(fragment.context, "안내", "", "확인", ApplyPopupCallback(this))
        fragment.applyDialog?.show()

        return fragment.applyDialog?.let { dialog ->
            val view = View.inflate(
                fragment.context,
                R.layout.stockplus_trade_popup_foreignstock_trade_apply_info,
                null
            )
            if (view != null) {
                dialog.bodyLayout?.addView(view)
            }
            // Unit marks that a dialog existed; null is returned otherwise.
            Unit
        }
    }

}
