/*
 * Reacts to a tap on the expired-authentication dialog by broadcasting SESSION_OUT, the same
 * message SessionOutDialogListener sends.
 */
package o;

import android.content.DialogInterface;

final class AuthExpiredDialogListener implements DialogInterface.OnClickListener{

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MessageSender.send("SESSION_OUT", null);
    }
}
