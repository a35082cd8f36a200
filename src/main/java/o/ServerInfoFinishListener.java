/*
 * Dialog button handler that closes the ServerInfoActivity held by its ServerInfoDialogTask, which
 * ends the server-info flow.
 */
package o;

import android.content.DialogInterface;

final class ServerInfoFinishListener implements DialogInterface.OnClickListener {
    private ServerInfoDialogTask task;

    ServerInfoFinishListener(ServerInfoDialogTask o) {
        this.task = o;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.task.activity.finish();
    }
}
