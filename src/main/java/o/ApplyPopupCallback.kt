package o

import android.content.Intent
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event

/**
 * Button listener of the apply info popup. The positive button tracks the tap and opens
 * [OrderDetailActivity].
 */
class ApplyPopupCallback internal constructor(private val lambda: ApplyPopupLambda) :
    TradeDialog.ButtonListener {

    /**
     * Nothing to do here; the dialog's negative button is ignored.
     */
    override fun onPositive() {
        // The tap is tracked before navigation, so it is counted even when no activity is started.
        Tracker.getInstance().track(
            TradeFragment.presenter(lambda.fragment).tracking.page,
            Category.INVALID,
            Event.APPLY_POPUP_CONFIRM.toString(),
            null,
            HashMap()
        )
        val intent = Intent(lambda.fragment.context, OrderDetailActivity::class.java)
        intent.putExtra(OrderDetailActivity.extraKey(), OrderDetailActivity.extraValue())
        // The ?. call skips the start when the fragment has no context.
        lambda.fragment.context?.startActivity(intent)
    }

    override fun onNegative() {
        // Nothing to do.
    }
}
