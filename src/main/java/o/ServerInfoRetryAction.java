/*
 * Whichever dialog button it is attached to, it calls the static cancelAll method with two static
 * fields of MediaSessionCompat$Callback$StubApi24.
 */
package o;

import android.content.DialogInterface;

final class ServerInfoRetryAction implements DialogInterface.OnClickListener {
    ServerInfoRetryAction() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MediaSessionCompat$Callback$StubApi24.cancelAll(MediaSessionCompat$Callback$StubApi24.cancelAll, MediaSessionCompat$Callback$StubApi24.INotificationSideChannel$Default);
    }
}
