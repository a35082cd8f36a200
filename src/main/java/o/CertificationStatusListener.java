/*
 * Waits for the login manager to report CONNECTED. It then stores otpValue as the certification
 * key and the fragment's state as the certificate index, clears lastResult, and requests login
 * with a LoginResponseNotifier bound to this listener.
 */
package o;

import com.torlavia.trading.manager.certification.CertificationLoginManager;

final class CertificationStatusListener implements CertificationLoginManager.StatusListener {
    final CertificationResidentLoginFragment fragment;
    private String otpValue;

    CertificationStatusListener(CertificationResidentLoginFragment certificationLoginFragment, String otpValue) {
        this.fragment = certificationLoginFragment;
        this.otpValue = otpValue;
    }

    @Override
    public final void onStatusChanged(CertificationLoginManager.Status status) {
        // Every other status is ignored, so nothing is stored or requested until the connection is
        // up.
        if (CertificationLoginManager.Status.CONNECTED == status) {
            CertificationLoginManager certificationLoginManager;
            if (this.fragment.hostActivity != null) {
                certificationLoginManager = this.fragment.hostActivity.loginManager;
            } else {
                certificationLoginManager = null;
            }
            String value = this.otpValue;
            // Read through the fragment's static accessor at connect time, not when the listener
            // is built.
            int readValue = CertificationResidentLoginFragment.getState(this.fragment);
            certificationLoginManager.certificationKey = value;
            certificationLoginManager.certIndex = readValue;
            // Cleared before requestLogin, so only the new login's response can fill it.
            certificationLoginManager.lastResult = null;
            certificationLoginManager = this.fragment.hostActivity != null ? this.fragment.hostActivity.loginManager : null;
            Notifier resultCallback = new LoginResponseNotifier(this);
            certificationLoginManager.requestLogin(resultCallback);
        }
    }
}
