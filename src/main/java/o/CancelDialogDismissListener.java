/*
 * Closes the dialog whose button was clicked and does nothing else, so it serves as a plain
 * dismiss button.
 */
package o;

import android.content.DialogInterface;

final class CancelDialogDismissListener implements DialogInterface.OnClickListener{

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
