package trading

import com.torlavia.trading.manager.ForeignStockOrder
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/** A trading-server TR packet, request or answer. */
open class ShuffleMode

/** A payload block carried inside a TR request. */
open class Payload

/** The account channel a login request takes its default and per-account payloads from. */
open class Channel

/** A text for the user about a TR: an error code the server sent back, or a transport failure. */
class Message(@JvmField val code: String?, @JvmField val mode: ShuffleMode?)

/** Whoever owns the orders that the order handlers build. */
open class Presenter(@JvmField var owner: Any?)

/** Receives the value a successful TR answer carries. */
fun interface Responder<T> {
    fun respond(value: Any?)
}

/** The order a cancel TR answer becomes: regular or reserved, with the server's message and detail. */
class OrderParams(builder: Builder) {
    @JvmField val foreignStockOrder: ForeignStockOrder? = builder.foreignStockOrder
    @JvmField val owner: Any? = builder.owner
    @JvmField val message: String? = builder.message
    @JvmField val detail: String? = builder.detail

    class Builder {
        @JvmField var foreignStockOrder: ForeignStockOrder? = null
        @JvmField var owner: Any? = null
        @JvmField var message: String? = null
        @JvmField var detail: String? = null
    }
}

/** Observes the answers of one TR; a failure becomes a Message on trMessage. */
abstract class SubjectObserver<T>(@JvmField val trMessage: PublishSubject<Message>) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {}

    abstract override fun onNext(arg0: Any)

    override fun onError(e: Throwable) {
        trMessage.onNext(Message(e.message, null))
    }

    override fun onComplete() {}
}

/** Hands an error answer of a TR to the user: its code is published on the observer's message stream. */
object SessionHelper {
    @JvmStatic
    fun request(context: Any?, code: String?, mode: ShuffleMode?, observer: SubjectObserver<*>) {
        observer.trMessage.onNext(Message(code, mode))
    }
}

/**
 * Sends TR requests, each observer waiting for its answer; the trading-server connection that
 * would answer is not in this build.
 */
class PacketUtil {
    private val waiting = ArrayDeque<Pair<ShuffleMode, SubjectObserver<ShuffleMode>>>()

    fun send(request: ShuffleMode, observer: SubjectObserver<ShuffleMode>) {
        waiting.addLast(request to observer)
    }
}
