/*
 * Logs a toggle event to the shared EventTracker whenever the foreign stock balance switch
 * changes. The category comes from the owning BalanceSettings, and the payload map is passed
 * empty.
 */
package o

import android.widget.CompoundButton

import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page

class BalanceCheckListener(private val owner: BalanceSettings?) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        var event: Event? = null
        val logger: EventTracker = EventTracker.getInstance()
        val page: Page = Page.FOREIGN_STOCK_BALANCE
        val category: Category? = BalanceSettings.`access$3500`(owner)
        val payload = HashMap<String, Any>()
        // The checked state picks TOGGLE_ON or TOGGLE_OFF, and the tracker receives that event's
        // toString() as its action string.
        if (isChecked) {
            event = Event.TOGGLE_ON
        } else {
            event = Event.TOGGLE_OFF
        }
        if (event != null) {
            logger.logEvent(page, category, event.toString(), null, payload)
        } else {
            logger.logEvent(page, category, null, null, payload)
        }
    }
}
