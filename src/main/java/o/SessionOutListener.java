/*
 * Sends "SESSION_OUT" when the neutral button of handleResult's code 1 and 2 dialog is clicked.
 */
package o;

import android.content.DialogInterface;

final class SessionOutListener implements DialogInterface.OnClickListener {
    SessionOutListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MessageSender.send("SESSION_OUT", null);
    }
}
