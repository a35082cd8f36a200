package o;

/** A step of the register-other wizard (CertificationActivity): the end of the firm's steps. Its page is not in this tree. */
public class CertificationFinishFragment extends CertificationBaseFragment {
    /** Shown again when the wizard comes to this page. */
    public void update() {
    }
}
