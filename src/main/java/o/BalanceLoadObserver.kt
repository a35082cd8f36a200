/*
 * Hands each list loaded for a BalanceLoadTask to its owning BalanceSettings, notifies the owner
 * on completion, and only prints errors.
 */
package o

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class BalanceLoadObserver(private val task: BalanceLoadTask) : Observer<List<Any?>?> {
    override fun onSubscribe(disposable: Disposable) {}
    override fun onNext(data: List<Any?>) {
        // The list is stored while holding the owner's lock object.
        synchronized(BalanceSettings.`access$3100`(task.owner)) {
            BalanceSettings.`access$4300`(task.owner, data)
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {
        BalanceSettings.`access$4100`(task.owner)
    }

}
