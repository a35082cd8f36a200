package app

import android.app.Activity
import android.content.Context
import o.AccountInfo
import o.Notifier

/*
 * Stand-in for the firm's account-password check and account refresh, which run on the firm's
 * server and can't be had here: it can't verify, and every request is answered with no result.
 */

/** The account check of the ask-price screens. */
class AuthManager private constructor() {
    /** Whether an account password can be checked now: the server is not reachable here. */
    fun canVerify(): Boolean = false

    /** Reloads the account's details; the server gives no answer here. */
    fun refresh(account: AccountInfo?, context: Context?, listener: Notifier) {
        listener.onResult(null)
    }

    companion object {
        private val instance = AuthManager()

        @JvmStatic
        fun getInstance(): AuthManager = instance
    }
}

/** Checks an account password; the server refuses here (no result). */
object PasswordVerifier {
    @JvmStatic
    fun verify(account: String?, password: ByteArray?, certificate: Any?, activity: Activity?, extra: Any?, callback: Notifier) {
        callback.onResult(null)
    }
}

/** Hands the result of a check made through [manager] on to [listener]. */
class AuthCallbackWrapper(private val manager: AuthManager, private val listener: Notifier) : Notifier {
    override fun onResult(result: Any?) {
        listener.onResult(result)
    }
}
