package o;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    private ServerInfoDialogTask task;

    DismissClickListener(ServerInfoDialogTask o) {
        this.task = o;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.task.activity.finish();
    }
}
