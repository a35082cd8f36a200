package o;

/** A step of the register-other wizard (CertificationActivity): a page the wizard turns to by the firm (mode says how). Its page is not in this tree. */
public class CertificationAddFragment extends CertificationBaseFragment {
    public int mode;
}
