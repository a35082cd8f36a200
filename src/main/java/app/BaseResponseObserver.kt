package app

import io.reactivex.subjects.PublishSubject
import o.ResponseCallback

/** Hears of the answer of a request; the subject is where the screen that asked takes its messages. */
abstract class BaseResponseObserver<T>(@JvmField val subject: PublishSubject<*>) : ResponseCallback {
    abstract override fun onResponse(response: Any)
}
