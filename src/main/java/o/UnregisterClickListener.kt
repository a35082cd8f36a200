/*
 * Click handler for the unsubscribe button. It builds a confirmation question that names the
 * current firm, read through the reflectively obtained SecurityFirmManager, and shows a two-button
 * ConfirmDialog. Confirming passes control to UnregisterConfirmCallback, which keeps this listener
 * so it can reach the fragment.
 */
package o

import android.view.View
import com.torlavia.trading.manager.SecurityFirmManager

internal class UnregisterClickListener(
    internal val connection: SignUnsubscribedFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = connection.getActivity()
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
        // The firm name fills the single %s in the question below.
        args[0] = manager.currentFirm.name
        val message = String.format("증권플러스에서 %s 체결알림 서비스를 해지하시겠습니까? \n(해지시 랭킹 체결알림 미수신)", *args)
        val confirmCallback = UnregisterConfirmCallback(this)
        ConfirmDialog(activity, "증권플러스 체결알림 해지", message, "확인", "취소", confirmCallback).show()
    }
}
