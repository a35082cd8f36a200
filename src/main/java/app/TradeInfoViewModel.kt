/*
 * Turns payloads handed to four Notifier implementations into emissions on the view model's
 * subjects. Each notifier reads values from the payload through extract, a reflective no-argument
 * call on a class resolved at runtime. Two of them wrap a result in a JSON object with a fixed
 * code and push it to events. The other two log a tracking event when cancelAll is 1, forward a
 * value to serviceComponent, and emit the flag on cancel last, in that order. Subscribers see
 * nothing until a notifier is invoked.
 */
package app

import android.app.Application
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import io.reactivex.subjects.PublishSubject

interface TradeInfoViewModel {
    class Default(app: Application) : ServiceStore(app) {

        /**
         * Carries objects shaped {code, data}; the code tells the source: FRWTRDIN from
         * ResultForwarder, FRTRDINF from ResultBroadcaster.
         */
        val events: PublishSubject<JsonElement> = PublishSubject.create()
        /**
         * Emits true when a tracking notifier reads cancelAll as 1 and false for any other value,
         * e.g. 0 gives false.
         */
        val cancel: PublishSubject<Boolean> = PublishSubject.create()

        internal class ResultForwarder<T>(private val owner: Default) : Notifier {
            override fun notify(payload: Any?) {
                when (payload) {
                    null -> return
                    else -> {
                        // A null result skips emission; a non-null one must be a JsonElement or
                        // the cast below throws ClassCastException.
                        payload.extract("setDefaultImpl", 21, 1528, '\ue784')
                            ?.let {
                                JsonObject()
                                    .apply {
                                        add("code", JsonPrimitive("FRWTRDIN"))
                                        add("data", it as JsonElement)
                                    }
                                    .let(owner.events::onNext)
                            }
                    }
                }
            }
        }

        internal class CancelAllTracker<T>(private val owner: Default) : Notifier {
            override fun notify(payload: Any?) {
                // Tracking runs before forwarding, so the SUCCESS event is recorded even if a
                // later step throws.
                when (payload.extract("cancelAll", 21, 1491, '\u0000') as Int) {
                    1 ->
                        o.EventTracker.current()
                            .track(Page.TRADING, Category.RESULT, Event.SUCCESS?.toString(), null, HashMap())
                }
                when (payload) {
                    null -> Unit
                    else -> {
                        payload.extract("setDefaultImpl", 21, 1491, '\u0000')
                            ?.let { (owner.serviceComponent as PublishSubject<Any>).onNext(it) }
                    }
                }

                // cancelAll is read again here, so the cancel emission follows both tracking and
                // forwarding.
                owner.cancel.onNext((payload.extract("cancelAll", 21, 1491, '\u0000') as Int) == 1)
            }
        }

        internal class ResultBroadcaster<T>(private val owner: Default) : Notifier {
            override fun notify(payload: Any?) {
                when (payload) {
                    null -> return
                    else -> {
                        payload.extract("onTransact", 19, 1452, '\u0000')
                            ?.let {
                                JsonObject()
                                    .apply {
                                        add("code", JsonPrimitive("FRTRDINF"))
                                        add("data", it as JsonElement)
                                    }
                                    .let(owner.events::onNext)
                            }
                    }
                }
            }
        }

        /**
         * The TRACKED_SUCCESS event fires only when tracked is true and cancelAll reads 1.
         */
        internal class TrackedNotifier<T>(private val tracked: Boolean,
                                          private val owner: Default
        ) : Notifier {
            override fun notify(payload: Any?) {
                val t = payload.extract("cancelAll", 17, 1578, '\u60d2') as Int
                if (t == 1 && tracked) {
                    o.EventTracker.current().track(
                            Page.TRADING, Category.RESULT, Event.TRACKED_SUCCESS?.toString(), null, HashMap()
                    )
                }
                // Forwards the value read through INotificationSideChannel$Stub instead of
                // setDefaultImpl.
                payload?.extract("INotificationSideChannel\$Stub", 17, 1578, '\u60d2')
                        ?.let { (owner.serviceComponent as PublishSubject<Any>).onNext(it) }
                owner.cancel.onNext((payload.extract("cancelAll", 17, 1578, '\u60d2') as Int) == 1)
            }
        }
    }
}

// Calls the no-argument method of a class resolved at runtime on the receiver and rethrows the underlying cause of a failure.
private fun Any?.extract(method: String, length: Int, offset: Int, key: Char): Any? =
    try {
        (ClassResolver.resolve(length, offset, key) as Class<*>).getMethod(method).invoke(this)
    } catch (e: Throwable) {
        // Reflection wraps exceptions from the invoked method in InvocationTargetException, so the
        // cause is rethrown; failures without a cause, such as NoSuchMethodException from
        // getMethod, pass through unchanged.
        throw e.cause ?: e
    }
