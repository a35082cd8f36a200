/*
 * Handles the positive button of the connection error dialog. It passes the activity to
 * setDefaultImpl(Context) on the shared controller and then clears errorDialog, so a later
 * NetworkErrorRunnable can show a fresh dialog.
 */
package o;

import android.content.Context;
import android.content.DialogInterface;

final class NetworkErrorRetryListener implements DialogInterface.OnClickListener {
    private NetworkErrorRunnable runnable;

    NetworkErrorRetryListener(NetworkErrorRunnable networkErrorRunnable) {
        this.runnable = networkErrorRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            Object instance = ((Class<?>) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object controller = NetworkErrorActivity.invokeMethod(ClassRegistry.lookup(9, 4295, '\u7e7a'), "cancel", new Class<?>[0], instance);
            NetworkErrorActivity.invokeMethod(ClassRegistry.lookup(45, 6140, '\0'), "setDefaultImpl", new Class<?>[]{Context.class}, controller, this.runnable.activity);
            // errorDialog is cleared only after the call returns. If the call throws, errorDialog
            // stays set and later error runnables build nothing.
            this.runnable.activity.errorDialog = null;
        } catch (Throwable t) {
            throw NetworkErrorActivity.rethrowUnchecked(t);
        }
    }
}
