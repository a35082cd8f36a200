package o

import java.util.concurrent.Executor

/** Hands a request's answer to the callback on the dispatcher, not on the thread that got it. */
class DispatchingCallback(private val dispatcher: Executor, private val callback: ResultCallback<Any?>) : ResponseCallback {
    override fun onResponse(response: Any?) {
        dispatcher.execute { callback.onResult(response) }
    }
}
