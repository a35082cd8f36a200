/*
 * Confirm callback for the unsubscribe-complete dialog. On confirm it finishes the fragment's
 * activity unless the activity is gone or already finishing. Cancel does nothing.
 */
package o

internal class ActivityFinishCallback(private val handler: RegistrationResultHandler) : ConfirmDialog.Callback {
    override fun onConfirm() {
        if (this.handler.confirmCallback.clickListener.connection.getActivity() != null && !this.handler.confirmCallback.clickListener.connection.getActivity()!!.isFinishing()) {
            this.handler.confirmCallback.clickListener.connection.getActivity()!!.finish()
        }
    }

    override fun onCancel() {
    }
}
