package o

import io.reactivex.disposables.CompositeDisposable

/** Asks the trading server about the foreign-stock account of a session. */
object AccountService {
    /**
     * Sends the account request (session, account number and password, with the trade settings) and
     * hands the answer to the callback. The request's wire form is hidden, so it goes out as these
     * values through the request stand-in, which answers null.
     */
    @JvmStatic
    fun request(
        session: AccountSession, accountNumber: String, accountPassword: String, settings: TradeSettings.Values,
        callback: ResultCallback<Any?>, disposables: CompositeDisposable
    ) {
        RequestSender.send(arrayOf(session, accountNumber, accountPassword, settings)) { response ->
            callback.onResult(response)
        }
    }
}
