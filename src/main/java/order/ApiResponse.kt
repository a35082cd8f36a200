package order

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * An answer of the trading API in the server's own field names: the header carries the answer's
 * code, the body either an error or the payload, with the description lines of an order answer.
 */
class ApiResponse(@JvmField val INotificationSideChannel: Header, @JvmField val cancel: Body) {

    class Header(@JvmField val cancel: String?)

    class Body(
        @JvmField val subscribe: Any?,
        @JvmField val unregisterCallbackMessenger: Any?,
        @JvmField val getDescription: Description
    )

    class Description(private val message: String?, private val detail: String?) {
        fun cancelAll(): String? = message

        fun `INotificationSideChannel$Stub`(): String? = detail
    }
}

/** Observes API answers; an error answer, or a failure of the call, goes on the errors stream. */
abstract class ApiObserver<T>(@JvmField val errors: PublishSubject<ApiResponse>) : Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        errors.onNext(ApiResponse(ApiResponse.Header(null), ApiResponse.Body(e, null, ApiResponse.Description(e.message, null))))
    }

    override fun onComplete() {}
}

/** Hands an error answer to the observer's errors stream, with its code. */
object ApiErrorHandler {
    @JvmStatic
    fun request(context: Any?, code: String?, error: Any?, observer: ApiObserver<*>) {
        observer.errors.onNext(ApiResponse(ApiResponse.Header(code), ApiResponse.Body(error, null, ApiResponse.Description(null, null))))
    }
}
