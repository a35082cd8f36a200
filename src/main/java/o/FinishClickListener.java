/*
 * Dialog button handler that ends the activity reached through the callback, ignoring which button
 * index was pressed.
 */
package o;

import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener {
    private CertificateStatusCallback callback;

    FinishClickListener(CertificateStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.callback.activity.finish();
    }
}
