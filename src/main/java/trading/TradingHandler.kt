/*
 * Reflection-driven handlers for a trading session: two response observers and a login request
 * builder. CancelObserver turns a response into OrderParams for a reserved foreign-stock order and
 * emits it on a subject. NotifyObserver and the observer created inside login pass one field of a
 * successful response to a Responder. Every observer first checks the response for an error field
 * and, if it is set, hands the error to SessionHelper.request instead of producing a result. login
 * builds a request object by reflection, fills it from the account, password, option, payload and
 * optional channel, and sends it through PacketUtil with that observer attached.
 */
package trading

import com.torlavia.trading.manager.ForeignStockOrder
import io.reactivex.subjects.PublishSubject

class TradingHandler {
    companion object {
        /**
         * Differs from the regular handler only in the order type, the field read from the nested
         * response object, and the class whose cancelAll and setDefaultImpl methods produce the
         * message and detail strings.
         */
        class CancelObserver(
            private val presenter: Presenter,
            private val subject: PublishSubject<OrderParams>,
            trMessage: PublishSubject<Message>
        ) : SubjectObserver<ShuffleMode>(trMessage) {
            override fun onNext(arg0: Any) {
                val result = (ClassLookup.find(6, 2239, '\u0000') as Class<*>).getField("cancel").get(arg0)
                // a response carrying an error is passed on to SessionHelper
                if ((ClassLookup.find(19, 2174, '\u0000') as Class<*>).getField("subscribe").get(result) != null) {
                    val failed = (ClassLookup.find(6, 2239, '\u0000') as Class<*>).getField("cancel").get(arg0)
                    val mode = (ClassLookup.find(19, 2174, '\u0000') as Class<*>).getField("subscribe")
                        .get(failed) as ShuffleMode?
                    val info = (ClassLookup.find(6, 2239, '\u0000') as Class<*>)
                        .getField("INotificationSideChannel").get(arg0)
                    SessionHelper.request(
                        null,
                        (ClassLookup.find(17, 2222, '\u02e7') as Class<*>).getField("cancel").get(info) as String?,
                        mode,
                        this
                    )
                    return
                }

                val order = OrderParams.Builder()
                order.foreignStockOrder = ForeignStockOrder.RESERVED
                order.owner = presenter.owner
                val source = (ClassLookup.find(6, 2239, '\u0000') as Class<*>).getField("cancel").get(arg0)
                val details = (ClassLookup.find(19, 2174, '\u0000') as Class<*>).getField("getMediaId")
                    .get(source)
                order.message = try {
                    (ClassLookup.find(14, 1949, '\u0000') as Class<*>).getMethod("cancelAll")
                        .invoke(details) as String?
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so the exception thrown inside setDefaultImpl
                    // reaches the caller unchanged.
                    throw e.cause ?: e
                }
                val otherSource = (ClassLookup.find(6, 2239, '\u0000') as Class<*>).getField("cancel").get(arg0)
                val otherDetails = (ClassLookup.find(19, 2174, '\u0000') as Class<*>).getField("getMediaId")
                    .get(otherSource)
                order.detail = try {
                    (ClassLookup.find(14, 1949, '\u0000') as Class<*>).getMethod("setDefaultImpl")
                        .invoke(otherDetails) as String?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                subject.onNext(OrderParams(order))
            }

        }
    }

    class CallbackProxy {
        companion object {
            /**
             * Holds one Responder, which is called at most once per onNext and only when the
             * response has no error.
             */
            class NotifyObserver(
                private val responder: Responder<ShuffleMode>,
                trMessage: PublishSubject<Message>
            ) : SubjectObserver<ShuffleMode>(trMessage) {
                override fun onNext(arg0: Any) {
                    val result = (ClassLookup.find(6, 2239, '\u0000') as Class<*>).getField("cancel").get(arg0)
                    // a response carrying an error is passed on to SessionHelper
                    if ((ClassLookup.find(19, 2174, '\u0000') as Class<*>).getField("subscribe")
                            .get(result) != null
                    ) {
                        val failed = (ClassLookup.find(6, 2239, '\u0000') as Class<*>).getField("cancel").get(arg0)
                        val mode = (ClassLookup.find(19, 2174, '\u0000') as Class<*>).getField("subscribe")
                            .get(failed) as ShuffleMode?
                        val info = (ClassLookup.find(6, 2239, '\u0000') as Class<*>)
                            .getField("INotificationSideChannel").get(arg0)
                        SessionHelper.request(
                            null,
                            (ClassLookup.find(17, 2222, '\u02e7') as Class<*>).getField("cancel")
                                .get(info) as String?,
                            mode,
                            this
                        )
                        return
                    }

                    // On success, the responder gets a field of the nested response object as it
                    // is, without a cast, so its type is not checked here.
                    val responder = this.responder
                    val source = (ClassLookup.find(6, 2239, '\u0000') as Class<*>).getField("cancel").get(arg0)
                    responder.respond(
                        (ClassLookup.find(19, 2174, '\u0000') as Class<*>)
                            .getField("MediaBrowserCompat\$SearchCallback").get(source)
                    )
                }

            }

        }

    }

    class Callback {
        companion object {
            /**
             * Builds the request with setters called in a fixed order, so a later call with the
             * same method name and parameter type replaces the earlier value. The method returns
             * once the request is handed to packetUtil; the result arrives later through
             * onFinished, and an error goes to SessionHelper instead. Any exception from a
             * reflective call is rethrown as the cause and stops the login before sending.
             */
            @JvmStatic
            fun login(
                packetUtil: PacketUtil,
                account: String,
                accPw: String,
                option: Int,
                payload: Payload?,
                channel: Channel?,
                onFinished: Responder<ShuffleMode>,
                trMessage: PublishSubject<Message>
            ) {
                // reads a static field of the request class; the value is not used
                (ClassLookup.find(15, 2069, '\u0936') as Class<*>).getField("INotificationSideChannel").get(null)
                // The request class is built through its no-argument constructor, so that
                // constructor must exist and be accessible.
                val request = try {
                    (ClassLookup.find(15, 2069, '\u0936') as Class<*>).getDeclaredConstructor().newInstance()
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // With a null channel, neither payload setter below is called, so the request
                // keeps whatever its constructor gave those fields.
                if (channel != null) {
                    val defaultPayload = try {
                        (ClassLookup.find(16, 7446, '\u0000') as Class<*>).getMethod("getDefaultImpl")
                            .invoke(channel)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // getMethod resolves overloads by exact parameter types, so
                    // Payload::class.java selects the Payload overload of notify rather than the
                    // String one used later for accPw.
                    try {
                        (ClassLookup.find(15, 2069, '\u0936') as Class<*>)
                            .getMethod("notify", Payload::class.java).invoke(request, defaultPayload)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val entry = try {
                        (ClassLookup.find(16, 7446, '\u0000') as Class<*>)
                            .getMethod("cancel", String::class.java).invoke(channel, account)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // If the channel has no entry for this account, null is passed to the cancel
                    // setter that takes a Payload.
                    val accountPayload = if (entry != null) {
                        (ClassLookup.find(13, 2261, '\u97e1') as Class<*>).getField("setDefaultImpl").get(entry)
                    } else {
                        null
                    }
                    try {
                        (ClassLookup.find(15, 2069, '\u0936') as Class<*>)
                            .getMethod("cancel", Payload::class.java).invoke(request, accountPayload)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The account is set even when channel is null.
                try {
                    (ClassLookup.find(15, 2069, '\u0936') as Class<*>)
                        .getMethod("INotificationSideChannel", String::class.java).invoke(request, account)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    (ClassLookup.find(15, 2069, '\u0936') as Class<*>)
                        .getMethod("notify", String::class.java).invoke(request, accPw)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The cast to Any? makes null the single argument for the one parameter of this
                // cancel overload, so that field is set to null.
                try {
                    (ClassLookup.find(15, 2069, '\u0936') as Class<*>)
                        .getMethod("cancel", ClassLookup.find(16, 2245, '\u0000') as Class<*>)
                        .invoke(request, null as Any?)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Int::class.java is the primitive int type, so only an overload taking int
                // matches; option is boxed here and unboxed by reflection.
                try {
                    (ClassLookup.find(15, 2069, '\u0936') as Class<*>)
                        .getMethod("cancelAll", Int::class.java).invoke(request, option)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The String overload of cancel is always given the same fixed country-code
                // string, whatever the arguments.
                try {
                    (ClassLookup.find(15, 2069, '\u0936') as Class<*>)
                        .getMethod("cancel", String::class.java).invoke(request, "US")
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // payload may be null, and it is passed through unchanged.
                try {
                    (ClassLookup.find(15, 2069, '\u0936') as Class<*>)
                        .getMethod("INotificationSideChannel\$Default", Payload::class.java)
                        .invoke(request, payload)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // If the constructed request is not a ShuffleMode, the cast throws before anything
                // is sent.
                packetUtil.send(
                    request as ShuffleMode,
                    object : SubjectObserver<ShuffleMode>(trMessage) {
                        override fun onNext(arg0: Any) {
                            val result = (ClassLookup.find(6, 2239, '\u0000') as Class<*>).getField("cancel")
                                .get(arg0)
                            // a response carrying an error is passed on to SessionHelper
                            if ((ClassLookup.find(19, 2174, '\u0000') as Class<*>).getField("subscribe")
                                    .get(result) != null
                            ) {
                                val failed = (ClassLookup.find(6, 2239, '\u0000') as Class<*>).getField("cancel")
                                    .get(arg0)
                                val mode = (ClassLookup.find(19, 2174, '\u0000') as Class<*>)
                                    .getField("subscribe").get(failed) as ShuffleMode?
                                val info = (ClassLookup.find(6, 2239, '\u0000') as Class<*>)
                                    .getField("INotificationSideChannel").get(arg0)
                                SessionHelper.request(
                                    null,
                                    (ClassLookup.find(17, 2222, '\u02e7') as Class<*>).getField("cancel")
                                        .get(info) as String?,
                                    mode,
                                    this
                                )
                                return
                            }

                            // onFinished is captured from the login arguments and receives a field
                            // of the nested response object only when the error field is null.
                            val responder = onFinished
                            val source = (ClassLookup.find(6, 2239, '\u0000') as Class<*>).getField("cancel")
                                .get(arg0)
                            responder.respond(
                                (ClassLookup.find(19, 2174, '\u0000') as Class<*>).getField("newArray")
                                    .get(source)
                            )
                        }

                    }
                )
            }
        }

    }
}
