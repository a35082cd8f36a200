package o

import io.reactivex.Observer

/**
 * The main screen store's data requests: the day candles of a stock and the app data of a firm.
 * They go out through RequestSender, whose server address and wire form are hidden.
 */
object RequestHelper {
    @JvmStatic
    fun fetchDays(type: String, code: String, count: Int, from: Any?, callback: ResultCallback<Any?>) {
        val request = mapOf("type" to type, "code" to code, "count" to count, "from" to from)
        RequestSender.send(request) { callback.onResult(it) }
    }

    /** An answer goes to onNext; no answer is an error, as an Observer takes no null. */
    @JvmStatic
    fun fetchWith(app: String, endpoint: String?, extra: String?, observer: Observer<Any>) {
        val request = mapOf("app" to app, "endpoint" to endpoint, "extra" to extra)
        RequestSender.send(request) {
            if (it == null) {
                observer.onError(IllegalStateException("no answer from $endpoint"))
            } else {
                observer.onNext(it)
            }
        }
    }
}
