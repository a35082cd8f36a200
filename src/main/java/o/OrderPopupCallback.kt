/*
 * Handles the three outcomes of the reservation order popup, each first logging a block tap event
 * on the presenter's tracking page. The result callback saves the checkbox state in the preference
 * store under the checked key, the cancel callback only logs, and submit asks the presenter to
 * send a foreign stock reservation order.
 */
package o

import com.torlavia.trading.main.MainEnum
import com.torlavia.trading.order.OrderEnum
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event

/**
 * Button and check listener of the reservation order popup.
 */
class OrderPopupCallback internal constructor(private val lambda: OrderPopupLambda) :
    ConfirmDialog.CheckedCallback {

    override fun onResult(submitted: Boolean, checked: Boolean) {
        Tracker.getInstance().track(
            TradeFragment.presenter(lambda.fragment).tracking.page,
            Category.BLOCK_TAP,
            Event.ORDER_POPUP_CHECK.toString(),
            null,
            HashMap<String, Any>()
        )
        // The preference store is reached through reflection.
        val storeInstance = (ClassLookup.find(9, 4295, '\u7e7a') as Class<*>)
            .getField("cancelAll").get(null)
        val store = try {
            (ClassLookup.find(9, 4295, '\u7e7a') as Class<*>)
                .getMethod("cancelAll").invoke(storeInstance) as PreferenceStore
        } catch (e: Throwable) {
            // Rethrows the underlying exception, since a reflective invoke wraps failures thrown
            // by the called method.
            throw e.cause ?: e
        }
        // Only the checkbox state is saved; the submitted flag is not read, so the choice is
        // stored for both buttons.
        store.editor.putBoolean(PrefKeys.checkedKey(), checked)
        store.editor.commit()
    }

    override fun onCancel() {
        Tracker.getInstance().track(
            TradeFragment.presenter(lambda.fragment).tracking.page,
            Category.BLOCK_TAP,
            Event.ORDER_POPUP_CANCEL.toString(),
            null,
            HashMap<String, Any>()
        )
    }

    override fun onSubmit() {
        Tracker.getInstance().track(
            TradeFragment.presenter(lambda.fragment).tracking.page,
            Category.BLOCK_TAP,
            Event.ORDER_POPUP_RESERVE.toString(),
            null,
            HashMap<String, Any>()
        )
        // Submitting always requests a reservation order for foreign stock, whatever the current
        // order type.
        TradeFragment.presenter(lambda.fragment)
            .submitOrder(MainEnum.FOREIGN_STOCK, OrderEnum.Type.RESERVE)
    }
}
