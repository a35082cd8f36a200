/*
 * Builds a login request by reflection on classes returned by ClassResolver.resolve, fills it with
 * the account, the password and, when accType is given, values read from accType, then sends it
 * through packetUtil with an observer bound to trMessage. The observer reads a nested field of
 * each received object: when it is non-null it is cast to ShuffleMode and passed to
 * SessionHelper.request with a string read from another field; otherwise a third field's value
 * goes straight to onFinished. Each reflective call rethrows the cause of any throwable, so the
 * exception raised inside the invoked method reaches the caller rather than the reflection
 * wrapper.
 */
package o

import trading.Channel
import trading.Message
import trading.PacketUtil
import trading.Payload
import trading.SessionHelper
import trading.ShuffleMode
import trading.SubjectObserver
import io.reactivex.subjects.PublishSubject

class LoginSubscriber {

    companion object {

        @Suppress("unused")
        internal fun subscribe(packetUtil: PacketUtil,
                               account: String, accPw: String, accType: Channel?,
                               onFinished: ResultCallback<ShuffleMode>,
                               trMessage: PublishSubject<Message>) {
            (ClassResolver.resolve(20, 1471, '\u688e') as Class<*>).getField("INotificationSideChannel\$Default").get(null)
            val request = try {
                (ClassResolver.resolve(20, 1471, '\u688e') as Class<*>).getDeclaredConstructor().newInstance()
            } catch (t: Throwable) {
                // Reflection wraps failures of the invoked code, so the cause is thrown when
                // present; otherwise the throwable itself is thrown.
                throw t.cause ?: t
            }
            // With a null accType, both Payload calls in this block are skipped and only the
            // account and password are set.
            if (accType != null) {
                val obj = try {
                    (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>).getMethod("getDefaultImpl").invoke(accType)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                try {
                    (ClassResolver.resolve(20, 1471, '\u688e') as Class<*>).getMethod("cancelAll", Payload::class.java).invoke(request, obj)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }

                run {
                    val package_Id: Any? = try {
                        (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>).getMethod("cancel", String::class.java).invoke(accType, account)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }

                    // A null result from the cancel call leaves notifyManager null, and that null
                    // is still passed to the Payload overload below.
                    val notifyManager = if (package_Id != null) (ClassResolver.resolve(13, 2261, '\u97e1') as Class<*>).getField("setDefaultImpl").get(package_Id) else null
                    try {
                        (ClassResolver.resolve(20, 1471, '\u688e') as Class<*>).getMethod("INotificationSideChannel\$Default", Payload::class.java).invoke(request, notifyManager)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }

                }
            }
            // The same method name is called through two overloads, the Payload one above and this
            // String one taking the account; getMethod picks the overload by the parameter type
            // given.
            try {
                (ClassResolver.resolve(20, 1471, '\u688e') as Class<*>).getMethod("INotificationSideChannel\$Default", String::class.java).invoke(request, account)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }

            try {
                (ClassResolver.resolve(20, 1471, '\u688e') as Class<*>).getMethod("notify", String::class.java).invoke(request, accPw)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }

            val responseObserver = object : SubjectObserver<ShuffleMode>(trMessage) {

                override fun onNext(received: Any) {
                    // The same nested field is read twice, once for the null check and again for
                    // the cast.
                    if ((ClassResolver.resolve(19, 2174, '\u0000') as Class<*>).getField("subscribe").get((ClassResolver.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(received)) != null) {
                        val loginResponse = (ClassResolver.resolve(19, 2174, '\u0000') as Class<*>).getField("subscribe").get((ClassResolver.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(received)) as ShuffleMode
                        // The observer passes itself as the last argument, so
                        // SessionHelper.request is handed the same observer that received this
                        // message.
                        SessionHelper.request(null, (ClassResolver.resolve(17, 2222, '\u02e7') as Class<*>).getField("cancel").get((ClassResolver.resolve(6, 2239, '\u0000') as Class<*>).getField("INotificationSideChannel").get(received)) as String, loginResponse, this)
                    } else {
                        // the callback receives the raw field value, as the response type is not checked here
                        @Suppress("UNCHECKED_CAST")
                        val callback = onFinished as ResultCallback<Any?>
                        callback.onResult((ClassResolver.resolve(19, 2174, '\u0000') as Class<*>).getField("addSubscription").get((ClassResolver.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(received)))
                    }
                }
            }
            // Throws ClassCastException if the resolved class is not a ShuffleMode.
            val loginRequest = request as ShuffleMode
            // Sending pairs the request with responseObserver, whose onNext decides between the
            // session path and the direct callback.
            packetUtil.send(loginRequest, responseObserver)
        }
    }
}
