package o;

/** A step of the register-other wizard (CertificationActivity): the certificate to register. Its page is not in this tree. */
public class CertificationSelectFragment extends CertificationBaseFragment {
    /** The certificate the user picked. */
    public CertificateInfo selectedCert;

    /** Back on the first page: the choice starts over. */
    public void reset() {
        selectedCert = null;
    }
}
