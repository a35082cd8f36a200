/*
 * Retry-button handler of the failure dialog. It gets a component from the singleton held in a
 * static cancelAll field, calls that component's RemoteActionCompatParcelizer method, and then
 * asks the activity's SecurityFirmManager for a new connection. The result comes back to the
 * activity's onConnectionResult.
 */
package o;

import android.content.DialogInterface;

import com.torlavia.trading.manager.SecurityFirmManager;

final class RetryOnClickListener implements DialogInterface.OnClickListener {
    private FailDialogTask task;

    RetryOnClickListener(FailDialogTask task) {
        this.task = task;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            // onCreate assigns this field before any connection is requested, so it is set by the
            // time the dialog can appear.
            SecurityFirmManager securityFirmManager = this.task.activity.securityFirmManager;
            TradeLinkActivity tradeLinkActivity = this.task.activity;

            // A static field read with a null receiver; the singleton's getters supply the
            // component used next.
            Object singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object component;
            try {
                component = ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel").invoke(singleton);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            try {
                ((Class) Reflector.find(16, 7446, '\0')).getMethod("RemoteActionCompatParcelizer").invoke(component);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            // Uses the fixed value 10 as the third argument, the same as the retry path in
            // onConnectionResult. retryCount is not reset here, so one more failure makes it 4,
            // which is above 2, and the dialog is posted again at once.
            securityFirmManager.requestConnection(tradeLinkActivity, this.task.activity.firmKey, 10, this.task.activity);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Returns the exception thrown inside a reflective call
    private static Throwable unwrap(Throwable e) {
        Throwable cause = e.getCause();
        return cause != null ? cause : e;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
