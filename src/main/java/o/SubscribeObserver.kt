/*
 * Handles the answer to the password submission. On true it sends the sign-notification request
 * with the entered input and closes the dialog through SubscribeDialogResetCallback. On false or
 * on error it shows a long failure toast and leaves the dialog open.
 */
package o

import android.widget.Toast
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SubscribeObserver(val listener : PasswordInputListener, private val key: String?) : Observer<Any> {
    override fun onNext(value: Any) {
        // The value must be a Boolean; any other type fails this cast with a ClassCastException.
        if (value as Boolean) {
            val activity = listener.passwordCallback.dialog.activity
            val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val session = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val token = try {
                (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                    .getMethod("MediaBrowserCompat").invoke(session) as String?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            SignNotificationApi.requestCancel(activity, token, true, listener.passwordCallback.dialog.accountNo,
                    key, if (listener.accountListed!!) 1 else 0, SubscribeDialogResetCallback(this))
        } else {
            Toast.makeText(listener.passwordCallback.dialog.activity,
                    "실시간 계좌정보 보기 요청이 실패하였습니다. 잠시 후 다시 시도해주시기 바랍니다.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * No Disposable is kept, so this observer cannot cancel the request.
     */
    override fun onSubscribe(d: Disposable) {
    }

    /**
     * Errors are printed and a long toast is shown, and the dialog stays open.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        Toast.makeText(listener.passwordCallback.dialog.activity,
                "실시간 계좌정보 보기 요청이 실패하였습니다. 잠시 후 다시 시도해주시기 바랍니다.", Toast.LENGTH_LONG).show()
    }

    override fun onComplete() {
    }
}
