/*
 * Ignores the result, calls onReset on the dialog's cancelListener if one is set, then dismisses
 * the dialog.
 */
package o

class SubscribeDialogResetCallback(private val observer: SubscribeObserver): ResultCallback<Any?> {
    override fun onResult(result: Any?) {
        observer.listener.passwordCallback.dialog.apply {
            cancelListener?.onReset()
            dismiss()
        }
    }

}
