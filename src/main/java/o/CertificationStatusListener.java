package o;

import com.torlavia.trading.manager.certification.CertificationLoginManager;

/**
 * Acts only on CONNECTED and ignores other statuses. Each CONNECTED notification sends a new login
 * request.
 */
final class CertificationStatusListener implements CertificationLoginManager.StatusListener {
    final CertificationLoginFragment fragment;
    private String otpValue;

    CertificationStatusListener(CertificationLoginFragment certificationLoginFragment, String otpValue) {
        this.fragment = certificationLoginFragment;
        this.otpValue = otpValue;
    }

    @Override
    public final void onStatusChanged(CertificationLoginManager.Status status) {
        if (CertificationLoginManager.Status.CONNECTED == status) {
            CertificationLoginManager certificationLoginManager;
            if (this.fragment.sessionHolder != null) {
                certificationLoginManager = this.fragment.sessionHolder.loginManager;
            } else {
                certificationLoginManager = null;
            }
            String value = this.otpValue;
            int readValue = CertificationLoginFragment.getReadValue(this.fragment);
            certificationLoginManager.certificationKey = value;
            certificationLoginManager.certIndex = readValue;
            // Clearing lastResult before requestLogin leaves no prior result on the manager while
            // the new login runs.
            certificationLoginManager.lastResult = null;
            certificationLoginManager = this.fragment.sessionHolder != null ? this.fragment.sessionHolder.loginManager : null;
            Notifier resultCallback = new LoginResponseNotifier(this);
            certificationLoginManager.requestLogin(resultCallback);
        }
    }
}
