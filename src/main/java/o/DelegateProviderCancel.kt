/*
 * Handles a click for its owning DelegateProvider: when the owner has a session and a valid
 * selected row, it logs a tracking event and fills a Payload with values gathered mostly through
 * reflective calls on the session value, its registry and the selected item. The steps run in a
 * fixed order: tracking first, then the default order, the unsubscribe and cancel results, four
 * item values, and a score taken from the handler's mode or its fallback. Any exception from a
 * reflective call ends the click before ListViewFactory.notify is reached, so nothing is sent for
 * a partly filled payload.
 */
package o

import android.content.Context
import android.view.View

import com.torlavia.trading.manager.ForeignStockOrder
import com.torlavia.trading.tracker.Event

internal class DelegateProviderCancel(private val outer: ActionBarDrawerToggle.DelegateProvider) : View.OnClickListener {
    override fun onClick(view: View?) {
        val session = outer.session
        if (session != null) {
            val adapter = outer.adapter
            val positionAdapter = outer.adapter
            val position = positionAdapter.selectedPosition
            // A position outside the item list, such as -1 when nothing is selected, gives null
            // and the click returns before any tracking happens.
            val item = (if (position in adapter.items.indices) adapter.items[position] else null) ?: return
            val currentActivity = AppCompatActivity.currentActivity()
            val page = session.handler.page
            val category = session.handler.category
            val newInstance = Event.newInstance
            val hashMap = HashMap<String, Any>()
            // The event label is the string form of Event.newInstance, or null when that is unset;
            // the attribute map passed is always empty.
            if (newInstance != null) {
                currentActivity.trackEvent(page, category, newInstance.toString(), null, hashMap)
            } else {
                currentActivity.trackEvent(page, category, null, null, hashMap)
            }
            val payload = Payload()
            val order = ForeignStockOrder.defaultOrder
            payload.order = order

            // Reflective calls rethrow the underlying cause of a failed invocation.
            val unsubscribeResult = try {
                (ClassLookup.lookup(45, 6140, '\u0000') as Class<*>)
                    .getMethod("unsubscribe").invoke(session.value.value) as String?
            } catch (th: Throwable) {
                // Rethrowing the cause unwraps the reflection wrapper, such as
                // InvocationTargetException, so the original exception propagates; a throwable
                // with no cause is rethrown unchanged.
                throw th.cause ?: th
            }
            payload.unsubscribeResult = unsubscribeResult

            val registryValue = session.registry.value
            val sessionValue = session.value.value
            // unsubscribe is invoked again on the session value, and this second result, not the
            // string stored above, is the argument passed to cancel.
            val unsubscribed = try {
                (ClassLookup.lookup(45, 6140, '\u0000') as Class<*>)
                    .getMethod("unsubscribe").invoke(sessionValue)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            val cancel = try {
                (ClassLookup.lookup(16, 7446, '\u0000') as Class<*>)
                    .getMethod("cancel", String::class.java).invoke(registryValue, unsubscribed)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            // A null cancel result leaves cancelResult null instead of reading the field from it.
            payload.cancelResult = if (cancel != null) {
                (ClassLookup.lookup(13, 2261, '\u97e1') as Class<*>).getField("cancel").get(cancel) as String?
            } else {
                null
            }

            val title = try {
                (ClassLookup.lookup(38, 2031, '\ud541') as Class<*>)
                    .getMethod("INotificationSideChannel\$Default").invoke(item) as String?
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            payload.title = title

            val summary = try {
                (ClassLookup.lookup(38, 2031, '\ud541') as Class<*>)
                    .getMethod("cancel").invoke(item) as String?
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            payload.summary = summary

            val binder = try {
                (ClassLookup.lookup(38, 2031, '\ud541') as Class<*>)
                    .getMethod("asBinder").invoke(item)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            payload.binder = binder

            // The cast to Int throws if the call returns null or a non-Int value, which also
            // aborts the click.
            val readValue = try {
                (ClassLookup.lookup(38, 2031, '\ud541') as Class<*>)
                    .getMethod("read").invoke(item) as Int
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            payload.readValue = readValue
            payload.item = item

            var score: Double? = null
            val handler = session.handler
            val mode = handler.mode
            // The mode takes precedence over the fallback; when both are null, score stays null.
            if (mode != null) {
                score = try {
                    (ClassLookup.lookup(12, 1361, '\u9641') as Class<*>)
                        .getMethod("cancelAll").invoke(mode) as Double?
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            } else {
                val fallback = handler.fallback
                if (fallback != null) {
                    score = fallback.score
                }
            }
            payload.score = score

            // The callback keeps both the session and this listener.
            ListViewFactory.notify(
                session,
                session.handler.context as Context,
                payload,
                DelegateProviderCancelCallback(session, this)
            )
        }
    }
}
