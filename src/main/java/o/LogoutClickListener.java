/*
 * A click on the relogin alert sends a SESSION_OUT event with no data through LegacyBridge.
 */
package o;

import android.content.DialogInterface;

final class LogoutClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LegacyBridge.sendEvent("SESSION_OUT", null);
    }
}
