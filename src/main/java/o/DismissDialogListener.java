/*
 * Dialog button listener that dismisses the dialog, whichever button was pressed.
 */
package o;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
