/*
 * Stores each value it receives as the registry's status source, then runs the registry's notify
 * step with the screen and search flag it was built with.
 */
package o

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ItemObserver(
    private val item: ItemRegistry,
    private val events: ItemScreen.Default,
    private val searchEnabled: Boolean
) : Observer<Any> {

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(manager: Any) {
        // This must be set before dispatch, because notify reads statusSource to decide whether to
        // emit a status message.
        this.item.statusSource = manager
        ItemRegistry.dispatch(this.item, this.events, this.searchEnabled)
    }
}
