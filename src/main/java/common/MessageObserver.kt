package common

import io.reactivex.subjects.PublishSubject
import o.TrMessage

/**
 * Hears of an answer packet; the messages for the screen go to the subject. A request can ask for
 * no error report and no progress display.
 */
abstract class MessageObserver<T>(@JvmField val trMessage: PublishSubject<TrMessage>) : PacketCallback {
    @JvmField
    var reportErrors = true

    @JvmField
    var showProgress = true
}
