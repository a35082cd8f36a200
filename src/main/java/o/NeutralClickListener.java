/*
 * When the dialog's neutral button is pressed, sends "SESSION_OUT" through MessageSender with no
 * payload.
 */
package o;

import android.content.DialogInterface;

final class NeutralClickListener implements DialogInterface.OnClickListener {
    NeutralClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        MessageSender.send("SESSION_OUT", null);
    }
}
