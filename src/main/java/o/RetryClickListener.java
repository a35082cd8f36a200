/*
 * Dialog button handler that restarts the certificate status request through
 * refreshCertificateInfo, which returns early while the loading dialog is already showing.
 */
package o;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
    private CertificateStatusCallback callback;

    RetryClickListener(CertificateStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.callback.activity.refreshCertificateInfo();
    }
}
