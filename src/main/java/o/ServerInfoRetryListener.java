/*
 * Handles the retry button of the server-info failure dialog built by TradingServerInfoDialogTask.
 * It prepares the owning activity for a retry and fetches the firm manager through a reflected
 * static cancelAll field and setDefaultImpl method. It then calls a reflected
 * RemoteActionCompatParcelizer method on the object returned by the holder's
 * INotificationSideChannel method. Only after that does it ask the manager to load the current
 * firm's info, passing the activity, its version code and the activity again as the last argument.
 */
package o;

import app.TradingActivity;

import android.content.DialogInterface;

import com.torlavia.trading.manager.SecurityFirmManager;

final class ServerInfoRetryListener implements DialogInterface.OnClickListener {
    private TradingServerInfoDialogTask task;

    ServerInfoRetryListener(TradingServerInfoDialogTask serverInfoDialogTask) {
        this.task = serverInfoDialogTask;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            // Called first, before the manager is fetched or any reload starts.
            TradingActivity.prepareRetry(this.task.owner);
            Object obj = ((Class) ClassResolver.resolve(9, 4295, (char) 32378)).getField("cancelAll").get(null);
            SecurityFirmManager securityFirmManager;
            try {
                securityFirmManager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, (char) 32378)).getMethod("setDefaultImpl", null).invoke(obj, null);
            } catch (Throwable th) {
                // The callee's exception arrives wrapped by reflection; its cause is rethrown when
                // present.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            TradingActivity activity = this.task.owner;
            // The static cancelAll field is read again; the same reflected holder supplies both
            // the manager and the object used next.
            Object obj2 = ((Class) ClassResolver.resolve(9, 4295, (char) 32378)).getField("cancelAll").get(null);
            Object objInvoke;
            try {
                objInvoke = ((Class) ClassResolver.resolve(9, 4295, (char) 32378)).getMethod("INotificationSideChannel", null).invoke(obj2, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // This reflected call completes before loadFirmInfo runs; if it throws, no reload is
            // attempted.
            try {
                ((Class) ClassResolver.resolve(16, 7446, (char) 0)).getMethod("RemoteActionCompatParcelizer", null).invoke(objInvoke, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The firm code comes from the same manager, so the reload targets the firm that is
            // already selected.
            securityFirmManager.loadFirmInfo(activity, securityFirmManager.getCurrentFirmCode(), this.task.owner.getVersionCode(), this.task.owner);
        } catch (Throwable thrown) {
            // OnClickListener.onClick declares no checked exceptions, so failures from reflection
            // leave through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
