package order

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** A two-button prompt of the foreign order screens; the choice goes to onConfirm. */
class showOrderConfirm(
    context: Context?,
    title: String,
    message: String,
    positive: String,
    negative: String,
    onConfirm: Listener
) : AlertDialog(context!!) {

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    init {
        setTitle(title)
        setMessage(message)
        setButton(DialogInterface.BUTTON_POSITIVE, positive) { _, _ -> onConfirm.onConfirm() }
        setButton(DialogInterface.BUTTON_NEGATIVE, negative) { _, _ -> onConfirm.onCancel() }
    }
}
