/*
 * SignViewModel holds the token and auth key that trade-password replies store and uses them to
 * send a signing request whose reply goes to signSubject. requestSign returns silently unless both
 * values are set. It then reads a boolean from a configuration object fetched by reflection: when
 * true the request is sent at once, and when false a listener is registered on loginManager's
 * value, which sends the same request when it gets a result. Each send fetches a fresh sender from
 * senderProvider.
 */
package app

import o.BaseViewModel
import o.ResultListener

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.subjects.PublishSubject

interface TradeSignContract {
    fun component(): SignComponent

    class SignViewModel(app: Application): BaseViewModel(app) {
        /**
         * Set by the trade-password callbacks; requestSign needs it non-null.
         */
        internal var passwordToken: String? = null
        /**
         * Set alongside passwordToken from the same reply.
         */
        internal var authKey: AuthKey? = null
        /** The keypad key the trade password is sent under; nothing in the tree stores one yet. */
        internal val storedKey: MutableLiveData<Any?> = MutableLiveData()
        internal val tradePasswordSubject: PublishSubject<ResponsePacket>
        /**
         * Receives the reply to every SignRequest sent from requestSign.
         */
        internal val signSubject: PublishSubject<ResponsePacket>
        private val flagSubject: PublishSubject<Boolean>

        init {
            this.tradePasswordSubject = PublishSubject.create()
            this.signSubject = PublishSubject.create()
            this.flagSubject = PublishSubject.create()
        }

        fun requestSign(txid: String, signedData: String) {
            val token = passwordToken
            // With no token, or no key below, the call returns without sending or emitting
            // anything.
            if (token != null) {
                val key = authKey
                if (key != null) {
                    // get(null) reads a static field, so the holder object comes from the class
                    // itself and not from this view model.
                    val holder = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                    val config: Any?
                    try {
                        config = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>)
                            .getMethod("getDefaultImpl").invoke(holder)
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                    val enabled: Boolean
                    try {
                        // This flag chooses between sending now and deferring until the listener
                        // fires.
                        enabled = (ClassResolver.resolve(16, 7462, '\uf28b') as Class<*>)
                            .getMethod("INotificationSideChannel").invoke(config) as Boolean
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                    if (enabled) {
                        val value = senderProvider.value
                        val sender: RequestSender
                        try {
                            sender = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                                .getMethod("INotificationSideChannel\$Default").invoke(value) as RequestSender
                        } catch (e: Throwable) {
                            throw (e.cause ?: e)
                        }
                        // Returns so the deferred path below is not also taken.
                        SignRequest.request(sender, txid, signedData, token, key, signSubject, disposables)
                        return
                    }
                    // Otherwise the sign request is sent once the deferred provider is ready.
                    val value = loginManager.value
                    // txid, signedData, token and key are captured now, so changes to
                    // passwordToken or authKey after this call do not affect the deferred request.
                    val listener = object : ResultListener<ResponsePacket> {
                        override fun onResult(result: ResponsePacket) {
                            // The sender is fetched when the result arrives, not when requestSign
                            // ran.
                            val senderValue = senderProvider.value
                            val sender: RequestSender
                            try {
                                sender = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                                    .getMethod("INotificationSideChannel\$Default").invoke(senderValue) as RequestSender
                            } catch (e: Throwable) {
                                throw (e.cause ?: e)
                            }
                            SignRequest.request(sender, txid, signedData, token, key, signSubject, disposables)
                        }
                    }
                    // Registers the listener by invoking a reflected method on loginManager's
                    // value; any failure is unwrapped and rethrown to the caller of requestSign.
                    try {
                        (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                            .getMethod("cancel", ResultListener::class.java).invoke(value, listener)
                        return
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                }
            }
        }
    }
}
