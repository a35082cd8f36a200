package o

import android.content.Intent
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event

/**
 * Button listener of the apply info popup. The positive button tracks the tap and opens
 * [order.TradingApplyActivity].
 */
class ApplyPopupCallback internal constructor(private val lambda: ApplyPopupLambda) :
    ConfirmDialog.ButtonCallback {

    /**
     * Nothing to do here; the dialog's negative button is ignored.
     */
    override fun onSubmit() {
        // The tap is tracked before navigation, so it is counted even when no activity is started.
        Tracker.getInstance().track(
            TradeFragment.presenter(lambda.fragment).tracking.page,
            Category.INVALID,
            Event.APPLY_POPUP_CONFIRM.toString(),
            null,
            HashMap<String, Any>()
        )
        val intent = Intent(lambda.fragment.context ?: return, order.TradingApplyActivity::class.java)
        intent.putExtra(order.TradingApplyActivity.extraKey(), order.TradingApplyActivity.extraValue())
        // The ?. call skips the start when the fragment has no context.
        lambda.fragment.context?.startActivity(intent)
    }

    override fun onCancel() {
        // Nothing to do.
    }
}
