package o;

/** A step of the register-other wizard (CertificationActivity): the firm's authentication. Its page is not in this tree. */
public class CertificationAuthFragment extends CertificationBaseFragment {
    public int authMode;

    /** Starts the authentication of authMode. */
    public void startAuth() {
    }
}
