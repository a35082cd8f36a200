package o

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/** A screen that shows an item's status and the actions offered on it. */
interface ItemScreen {
    /**
     * The screen's streams: status texts to show, action keys to offer, and the search helper the
     * action check asks (the latest one set).
     */
    open class Default {
        @JvmField
        val statusMessages: PublishSubject<String> = PublishSubject.create()

        @JvmField
        val actionMessages: PublishSubject<String> = PublishSubject.create()

        @JvmField
        val searcher: BehaviorSubject<Any> = BehaviorSubject.create()
    }
}
