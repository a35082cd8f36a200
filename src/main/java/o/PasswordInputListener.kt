/*
 * Runs once the password is entered. It reads a token from the session with the connect method,
 * then submits that token and the dialog's account number to AccountRequests. A SubscribeObserver
 * carrying the entered input handles the answer.
 */
package o

import com.torlavia.trading.manager.transkey.TransKeyManager

class PasswordInputListener(val passwordCallback: PasswordDialogCallback, val accountListed: Boolean?) : TransKeyManager.InputListener {
    override fun onInputComplete(input: String?, dummy: String?) {
        val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val session = try {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val token = try {
            (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                .getMethod("connect").invoke(session) as String?
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        AccountRequests.submit(token, passwordCallback.dialog.accountNo,
                SubscribeObserver(this, input))
    }
}
