/*
 * Dialog button handler that starts another server-info request for the ServerInfoActivity held by
 * its task. It first repeats the same reflective pair that onServerInfoResult runs before
 * requesting. The request names the activity as its callback, so the result returns to
 * onServerInfoResult, where the retry count carries on.
 */
package o;

import android.content.DialogInterface;

import com.torlavia.trading.manager.SecurityFirmManager;

final class ServerInfoRequestRetryListener implements DialogInterface.OnClickListener {
    private ServerInfoDialogTask task;

    ServerInfoRequestRetryListener(ServerInfoDialogTask o) {
        this.task = o;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            SecurityFirmManager manager = ServerInfoActivity.getFirmManager();
            ServerInfoActivity serverInfoActivity = this.task.activity;
            // Reads static field "cancelAll" from a class supplied by ClassResolver, calls one
            // method on it, then calls another on that result.
            Object invoke = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object invoke2;
            try {
                invoke2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(invoke, null);
            } catch (Throwable e) {
                // An invoked method's exception arrives wrapped, so its cause is rethrown when
                // present.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ClassResolver.resolve(16, 7446, '\0')).getMethod("RemoteActionCompatParcelizer", null).invoke(invoke2, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The activity is both the context and the callback, so the new result lands in
            // onServerInfoResult.
            manager.requestServerInfo(serverInfoActivity, ServerInfoActivity.emptyString(), 10, this.task.activity);
        } catch (Throwable th) {
            // Checked throwables from reflection leave unchanged through sneakyThrow, because
            // onClick cannot declare them.
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
