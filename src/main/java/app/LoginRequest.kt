/*
 * Builds a request object by reflection, fills it from the optional channel and the credentials,
 * and sends it through packetUtil with an observer that routes the reply. The request is created
 * first, then filled in a fixed order: the channel's values when a channel is given, then the
 * account and then the password. Reflective calls wrapped in try blocks rethrow the cause of any
 * failure, or the failure itself when it has no cause. The reply either goes to SessionHelper as
 * an error or reaches onFinished as a result field, never both.
 */
package app

import trading.Channel
import trading.PacketUtil
import trading.Payload
import o.ResultCallback
import trading.Message
import trading.SessionHelper
import trading.ShuffleMode
import trading.SubjectObserver

import io.reactivex.subjects.PublishSubject

class LoginRequest {

    companion object {

        /**
         * Runs on the caller's thread up to packetUtil.send, and any reflective failure propagates
         * out of this call. The reply arrives later through the handler and is tied to trMessage.
         */
        fun login(
            packetUtil: PacketUtil,
            account: String,
            accPw: String,
            channel: Channel?,
            onFinished: ResultCallback<Any?>,
            trMessage: PublishSubject<Message>
        ) {
            (ClassResolver.resolve(29, 1549, '\u966b') as Class<*>)
                .getField("INotificationSideChannel\$Default").get(null)
            // Reflective failures are rethrown as their underlying cause
            val request = try {
                (ClassResolver.resolve(29, 1549, '\u966b') as Class<*>)
                    .getDeclaredConstructor().newInstance()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With a null channel, neither Payload setter runs, and the request only gets the
            // account and the password.
            if (channel != null) {
                // Reads a value from the channel by invoking its "getDefaultImpl" method
                // reflectively. That value is then stored on the request before anything that
                // depends on the account.
                val defaultValue = try {
                    (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>)
                        .getMethod("getDefaultImpl").invoke(channel)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The Payload parameter type picks this setter overload on the request class.
                try {
                    (ClassResolver.resolve(29, 1549, '\u966b') as Class<*>)
                        .getMethod("INotificationSideChannel\$Default", Payload::class.java)
                        .invoke(request, defaultValue)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Invokes the channel's "cancel" method with the account string. A null return is
                // allowed and handled on the next step.
                val accountEntry = try {
                    (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>)
                        .getMethod("cancel", String::class.java).invoke(channel, account)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // When the lookup returns null, null is passed to the setter, so the request still
                // gets an explicit value.
                val accountValue = if (accountEntry != null) {
                    (ClassResolver.resolve(13, 2261, '\u97e1') as Class<*>)
                        .getField("setDefaultImpl").get(accountEntry)
                } else {
                    null
                }
                // This "notify" overload takes a Payload, unlike the String overload used below
                // for the account.
                try {
                    (ClassResolver.resolve(29, 1549, '\u966b') as Class<*>)
                        .getMethod("notify", Payload::class.java)
                        .invoke(request, accountValue)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The account is set whether or not a channel was given.
            try {
                (ClassResolver.resolve(29, 1549, '\u966b') as Class<*>)
                    .getMethod("notify", String::class.java).invoke(request, account)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The password goes through the "cancelAll" setter. It is the last field filled before
            // sending.
            try {
                (ClassResolver.resolve(29, 1549, '\u966b') as Class<*>)
                    .getMethod("cancelAll", String::class.java).invoke(request, accPw)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The observer is built on trMessage, and its onNext decides between the error path
            // and the result path.
            val handler = object : SubjectObserver<ShuffleMode>(trMessage) {

                override fun onNext(response: Any) {
                    val body = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(response)
                    // An error in the body is dispatched instead of finishing with the result
                    if ((ClassResolver.resolve(19, 2174, '\u0000') as Class<*>).getField("subscribe").get(body) != null) {
                        // Reads the same body field again and takes the error object from it.
                        val errorBody = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>)
                            .getField("cancel").get(response)
                        val error = (ClassResolver.resolve(19, 2174, '\u0000') as Class<*>)
                            .getField("subscribe").get(errorBody) as ShuffleMode
                        val header = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>)
                            .getField("INotificationSideChannel").get(response)
                        // Passes a null first argument, the header message, the error and this
                        // observer, so SessionHelper can report through it.
                        SessionHelper.request(
                            null,
                            (ClassResolver.resolve(17, 2222, '\u02e7') as Class<*>)
                                .getField("cancel").get(header) as String?,
                            error,
                            this
                        )
                        // Returning here keeps onFinished from also being called for an error
                        // reply.
                        return
                    }

                    val resultBody = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>)
                        .getField("cancel").get(response)
                    // Hands back the body's "isEmpty" field as an untyped value, which may be
                    // null.
                    onFinished.onResult(
                        (ClassResolver.resolve(19, 2174, '\u0000') as Class<*>).getField("isEmpty").get(resultBody)
                    )
                }
            }
            // The cast throws ClassCastException unless the request is a ShuffleMode.
            packetUtil.send(request as ShuffleMode, handler)
        }
    }
}
