/*
 * Reacts to a tap on the session-ended dialog by broadcasting SESSION_OUT, as
 * AuthExpiredDialogListener does.
 */
package o;

import android.content.DialogInterface;

final class SessionOutDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MessageSender.send("SESSION_OUT", null);
    }
}
