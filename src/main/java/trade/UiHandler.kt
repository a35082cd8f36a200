package trade

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread, after what it is doing now. */
object UiHandler {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(work: Runnable) {
        handler.post(work)
    }
}
