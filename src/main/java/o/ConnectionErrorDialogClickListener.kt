/*
 * Reacts to a dialog button by obtaining a service reflectively, calling its setDefaultImpl with
 * the owner's activity, then passing that activity to SignNotificationActivity.handleError with a
 * null second argument.
 */
package o

import android.content.Context
import android.content.DialogInterface

internal class ConnectionErrorDialogClickListener(
    private val owner: ConnectionErrorDialogRunnable
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
            .getField("cancelAll").get(null)
        val service = try {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                .getMethod("cancel").invoke(holder)
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target, so rethrowing the cause
            // surfaces the original error, or the exception itself when there is no cause.
            throw e.cause ?: e
        }
        val activity = owner.activity
        try {
            (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>)
                .getMethod("setDefaultImpl", Context::class.java).invoke(service, activity)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        SignNotificationActivity.handleError(owner.activity, null)
    }
}
