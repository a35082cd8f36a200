package app

import android.content.Context
import o.ForeignStockOrder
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

    /** When the holdings of an account were last asked for: a new ask waits 5 seconds after it. */
    var lastRefreshTime: Long = 0

    /** Asks again for the holdings of [account] shown on [viewModel]'s screen. */
    fun refresh(viewModel: ForeignStockOrder.ViewModel, account: Any?, listener: ResultCallback<Any?>) {
        lastRefreshTime = System.currentTimeMillis()
        refresh(account, viewModel.orderState.context, listener)
    }

    /** Whether the account balance can be loaded now: like the check, it needs the server. */
    fun canLoadBalance(): Boolean = canVerify()

    /** Loads the account balance of [viewModel]'s screen; the server gives no answer here. */
    fun loadBalance(viewModel: ForeignStockOrder.ViewModel?, listener: ResultCallback<Any?>) {
        listener.onResult(null)
    }

    companion object {
        private val instance = AuthManager()

        @JvmStatic
        fun getInstance(): AuthManager = instance

        /** Whether a holdings refresh may go out without asking first; the server is not reachable here, so it asks. */
        @JvmStatic
        fun isRefreshable(): Boolean = false
    }
}

/** Hands the result of a check made through [manager] on to [listener]. */
class AuthCallbackWrapper(private val manager: AuthManager, private val listener: Notifier) : Notifier {
    override fun onResult(result: Any?) {
        listener.onResult(result)
    }
}
