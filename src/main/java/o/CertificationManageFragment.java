package o;

/** A step of the register-other wizard (CertificationActivity): the firm's list to manage. Its page is not in this tree. */
public class CertificationManageFragment extends CertificationBaseFragment {
    /** Shown again when the wizard comes to this page. */
    public void refresh() {
    }
}
