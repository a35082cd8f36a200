package o;

/** A step of the register-other wizard (CertificationActivity): the certificate's password (and the trade password where the firm asks one). Its page is not in this tree. */
public class CertificationInputFragment extends CertificationBaseFragment {
    public CertificateInfo certificate;
    /** What the step gives the wizard once the password is typed. */
    public Object result;
    public Object tradePassword;
    public boolean secondPasswordEnabled;

    /** Readies the page for the certificate set in certificate. */
    public void prepare() {
        result = null;
        tradePassword = null;
    }
}
