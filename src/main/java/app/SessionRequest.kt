/*
 * Declares an observer class for session replies that routes each reply in the same two ways as
 * the inline handler in LoginRequest. A reply whose body has a non-null error field goes to
 * SessionHelper along with the header message. Any other reply hands the body's "getMediaItem"
 * field to onFinished.
 */
package app

import o.ResultCallback
import trading.Message
import trading.SessionHelper
import trading.ShuffleMode
import trading.SubjectObserver

import io.reactivex.subjects.PublishSubject

class SessionRequest {

    companion object {

        /**
         * Holds onFinished for success and passes subject to SubjectObserver. A caller creates one
         * of these and gives it to whatever sends the request.
         */
        class SessionResponseHandler(
            private val onFinished: ResultCallback<Any?>,
            subject: PublishSubject<Message>
        ) : SubjectObserver<ShuffleMode>(subject) {
            override fun onNext(response: Any) {
                val body = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(response)
                // An error in the body is dispatched instead of finishing with the result
                if ((ClassResolver.resolve(19, 2174, '\u0000') as Class<*>).getField("subscribe").get(body) != null) {
                    // Reads the body again and takes the error from it; the cast fails unless the
                    // value is a ShuffleMode.
                    val errorBody = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(response)
                    val error = (ClassResolver.resolve(19, 2174, '\u0000') as Class<*>)
                        .getField("subscribe").get(errorBody) as ShuffleMode
                    val header = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>)
                        .getField("INotificationSideChannel").get(response)
                    // The message comes from the header's "cancel" field and may be null.
                    SessionHelper.request(
                        null,
                        (ClassResolver.resolve(17, 2222, '\u02e7') as Class<*>).getField("cancel").get(header) as String?,
                        error,
                        this
                    )
                    // Stops here so that an error reply never reaches onFinished.
                    return
                }

                val resultBody = (ClassResolver.resolve(6, 2239, '\u0000') as Class<*>).getField("cancel").get(response)
                // The result may be null and is passed through without a cast.
                onFinished.onResult(
                    (ClassResolver.resolve(19, 2174, '\u0000') as Class<*>).getField("getMediaItem").get(resultBody)
                )
            }
        }
    }
}
