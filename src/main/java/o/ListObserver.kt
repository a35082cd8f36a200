/*
 * Receives lists that RxLoader emits for a ListRefreshTask and pushes each one into the fragment
 * while holding its lock. When the stream completes, it tells the fragment that loading has
 * finished.
 */
package o

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

internal class ListObserver(private val task: ListRefreshTask) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Any) {
        // An emission that is not a List throws ClassCastException here.
        val list = t as List<*>
        synchronized(task.button.lock) {
            task.button.updateList(list)
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {
        task.button.onListLoaded()
    }
}
