/*
 * Clearing the shared dialog on click lets the next onFailure show a new one.
 */
package o;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AbstractNotifier.setDialog(null);
    }
}
