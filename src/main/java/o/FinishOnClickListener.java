/*
 * Negative-button handler of the failure dialog, which closes the link screen so that no further
 * connection attempt is made.
 */
package o;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    private FailDialogTask task;

    FinishOnClickListener(FailDialogTask task) {
        this.task = task;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Reaches the activity through the task's package-private field, so it needs no reference
        // of its own.
        this.task.activity.finish();
    }
}
