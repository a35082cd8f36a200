/*
 * AuthViewModel runs a two-step phone authentication: send posts the user's details, stores the
 * auth key from the reply, emits the reply on mpnmau01Subject and starts a 180-second countdown
 * whose text goes out on messageSubject once a second. confirm posts the entered code with that
 * stored key, stops the countdown and emits the reply on mpnmau02Subject. The timer field and
 * authState are shared between the request callbacks and the timer thread. send must have
 * succeeded before confirm is called, because confirm dereferences authState.authKey with !!.
 */
package app

import o.BaseViewModel
import o.ResultListener

import android.app.Application
import io.reactivex.subjects.PublishSubject
import java.util.Timer
import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher

interface PhoneAuthContract {

    class AuthViewModel(app: Application): BaseViewModel(app) {
        private var timer: Timer? = null
        val authState = PhoneAuthSession.State()

        // Counts the code validity down once a second and stops the timer at zero.
        private fun createTimerTask(): TCPPacketDispatcher.PeriodicTask = object : TCPPacketDispatcher.PeriodicTask(null) {
            // Captures the timer field as it is when the task is built, which is right after a new
            // Timer is assigned, so each task knows which timer it belongs to.
            private val owner = timer

            override fun run() {
                synchronized(authState) {
                    // A tick from a timer that has since been replaced or cleared does nothing, so
                    // a restarted or finished countdown is never decremented twice.
                    if (timer !== owner) return
                    // From 180, the first tick after one second gives 179; after 180 ticks the
                    // value reaches 0 and the timer is cancelled.
                    authState.remainingSeconds--
                    messageSubject.onNext(authState.remainingTimeText())
                    if (authState.remainingSeconds == 0) {
                        try {
                            timer?.cancel()
                        } catch (e: Exception) {
                            // pass
                        }
                        // Clearing the field makes any tick already queued fail the owner check
                        // above.
                        timer = null
                    }
                }
            }
        }

        private val mpnmau01Subject: PublishSubject<ResponsePacket> = PublishSubject.create()
        private val mpnmau02Subject: PublishSubject<ResponsePacket> = PublishSubject.create()
        private val messageSubject: PublishSubject<String> = PublishSubject.create()

        fun send(name: String, birthDate: String, gender: String, carrier: String, phoneNumber: String) {
            // The sender comes from a method invoked by reflection on the provider's current
            // value.
            val value = senderProvider.value
            val sender: RequestSender
            try {
                sender = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getMethod("INotificationSideChannel\$Default").invoke(value) as RequestSender
            } catch (e: Throwable) {
                // Rethrows the cause of an InvocationTargetException so callers see the underlying
                // error rather than the reflection wrapper.
                throw (e.cause ?: e)
            }
            PhoneAuthRequest.request(
                sender,
                name,
                birthDate,
                gender,
                carrier,
                phoneNumber,
                object : ResultListener<ResponsePacket> {
                    override fun onResult(result: ResponsePacket) {
                        // The key read from the reply may be null; confirm later fails if it still
                        // is.
                        authState.authKey = (ClassResolver.resolve(29, 846, '\u7b16') as Class<*>)
                            .getField("cancelAll").get(result) as AuthKey?
                        mpnmau01Subject.onNext(result)

                        synchronized(authState) {
                            // The code stays valid for three minutes.
                            authState.remainingSeconds = 180
                            // Cancelling any earlier timer lets a repeated send restart the
                            // countdown from 180 instead of running two timers.
                            try {
                                timer?.cancel()
                            } catch (e: Exception) {
                                // pass
                            }
                            timer = null
                            try {
                                timer = Timer("authPhoneNumber")
                                // The first tick fires after one second and then every second; if
                                // creating or scheduling fails, the error is only printed.
                                timer?.schedule(createTimerTask(), 1000L, 1000L)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Sends the starting text right away so the display does not wait a second
                        // for the first tick.
                        messageSubject.onNext(authState.remainingTimeText())
                    }
                },
                disposables
            )
        }

        fun confirm(authCode: String) {
            val value = senderProvider.value
            val sender: RequestSender
            try {
                sender = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getMethod("INotificationSideChannel\$Default").invoke(value) as RequestSender
            } catch (e: Throwable) {
                throw (e.cause ?: e)
            }
            // Throws NullPointerException if no reply has set the key yet.
            val authKey = authState.authKey!!
            PhoneAuthConfirmRequest.request(
                sender,
                authCode,
                authKey,
                object : ResultListener<ResponsePacket> {
                    override fun onResult(result: ResponsePacket) {
                        try {
                            // Stopping the countdown here means a queued tick sees a null timer
                            // and returns without decrementing.
                            timer?.cancel()
                        } catch (e: Exception) {
                            // pass
                        }
                        timer = null

                        mpnmau02Subject.onNext(result)
                    }
                },
                disposables
            )
        }
    }
}
