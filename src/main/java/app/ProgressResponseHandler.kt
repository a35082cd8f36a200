package app

import android.app.Activity
import android.app.ProgressDialog
import android.widget.Button
import o.ResponseCallback

/** Shows a progress dialog on [host] while a request is out, then hands the answer to [callback]. */
class ProgressResponseHandler(host: Activity?, private val callback: ResponseCallback) : ResponseCallback {
    private val progress: ProgressDialog? = host?.let { ProgressDialog.show(it, null, null, true) }

    override fun onResponse(response: Any?) {
        progress?.dismiss()
        callback.onResponse(response)
    }
}

/** The answer to an ask-price order: the order buttons, held back while it was out, work again. */
class OrderResultCallback(
    fragment: AskPriceFragment,
    private vararg val buttons: Button?
) : ResponseCallback {
    override fun onResponse(response: Any?) {
        for (button in buttons) {
            button?.isEnabled = true
        }
    }
}
