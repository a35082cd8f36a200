package o;

/** A step of the register-other wizard (CertificationActivity): a page the wizard turns to by the firm (mode says how). Its page is not in this tree. */
public class CertificationStepFragment extends CertificationBaseFragment {
    public int mode;
}
