/*
 * Forwards each emitted value into the accountKeys subject of the given AccountSyncApi.Default. On
 * failure it prints the error and pushes a localized sync-failure message into its messageSubject.
 */
package o

import android.content.Context
import com.torlavia.trading.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class DefaultCancelObserver(private val accountSync: AccountSyncApi.Default): Observer<Any> {
    override fun onNext(accountKeys: Any) {
        AccountSyncApi.Default.accountKeys(accountSync).onNext(accountKeys)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        // If resourceProvider.value is not a Context, this cast throws inside onError.
        AccountSyncApi.Default.messageSubject(accountSync).onNext((accountSync.resourceProvider.value as Context).getString(R.string.stockplus_trade_get_fail_sync_account_data))
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {

    }
}
