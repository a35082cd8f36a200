package app

import android.content.Context
import o.Notifier
import o.ResultCallback

/*
 * Stand-in for the firm's account-password check and account refresh, which run on the firm's
 * server and can't be had here: it can't verify, and every request is answered with no result
 * (the password check itself is o.AccountAuthenticator.authenticate).
 */

/** The account check of the ask-price screens. */
class AuthManager private constructor() {
    /** Whether an account password can be checked now: the server is not reachable here. */
    fun canVerify(): Boolean = false

    /** Reloads the details of [subject] (an account or a stock's price range); the server gives no answer here. */
    fun refresh(subject: Any?, context: Context?, listener: ResultCallback<Any?>) {
        listener.onResult(null)
    }

    companion object {
        private val instance = AuthManager()

        @JvmStatic
        fun getInstance(): AuthManager = instance
    }
}

/** Hands the result of a check made through [manager] on to [listener]. */
class AuthCallbackWrapper(private val manager: AuthManager, private val listener: Notifier) : Notifier {
    override fun onResult(result: Any?) {
        listener.onResult(result)
    }
}
