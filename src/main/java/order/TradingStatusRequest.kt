package order

import io.reactivex.disposables.CompositeDisposable
import o.RequestSender
import o.ResponseCallback

/** Whether the account has applied for foreign-stock trading, as the trading server answers. */
class TradingStatus(private val registered: Boolean) {
    fun cancelAll(): Boolean = registered
}

/** Asks the trading server for the account's foreign-stock trading status; its answer goes to the callback. */
object TradingStatusRequest {
    fun submit(
        session: Any?,
        accountNumber: String,
        password: String,
        requestHandler: Any?,
        callback: ResponseCallback,
        disposables: CompositeDisposable
    ) {
        RequestSender.send(arrayOf(session, accountNumber, password), callback)
    }
}
