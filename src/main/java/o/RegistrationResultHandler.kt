/*
 * Handles the result of the unsubscribe request started by UnregisterConfirmCallback. It disables
 * the apply button and turns off the loading indicator. It then reads the current firm name
 * through the reflectively obtained SecurityFirmManager. Finally it shows a completion dialog
 * whose confirm finishes the activity through ActivityFinishCallback. The registered argument is
 * not used.
 */
package o

import android.app.Dialog
import com.torlavia.trading.manager.SecurityFirmManager

internal class RegistrationResultHandler(internal val confirmCallback: UnregisterConfirmCallback) : ActionHandler {
    override fun handle(registered: Any?) {
        // The button is disabled before anything else, so a second request cannot be started while
        // the dialog is built and shown.
        this.confirmCallback.clickListener.connection.applyButton.isEnabled = false
        (this.confirmCallback.clickListener.connection.getActivity() as ServiceConnectionCallback).setLoading(false)
        val activity = this.confirmCallback.clickListener.connection.getActivity()
        val args = arrayOfNulls<Any>(1)
        // The firm manager is reached by reflection on a class resolved at runtime
        val instance = (ClassLookup.findClass(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val manager = try {
            (ClassLookup.findClass(9, 4295, '\u7e7a') as Class<*>).getMethod("setDefaultImpl").invoke(instance) as SecurityFirmManager
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        args[0] = manager.currentFirm.name
        val message = String.format("체결알림 서비스 해지 신청이 완료되었습니다.", *args)
        val dialog: Dialog = ConfirmDialog(activity, "알림", message, "확인", ActivityFinishCallback(this))
        // Because the dialog is not cancelable, the user must press its button, which finishes the
        // activity.
        dialog.setCancelable(false)
        dialog.show()
    }
}
