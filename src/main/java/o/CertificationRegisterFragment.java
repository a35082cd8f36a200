package o;

import android.widget.EditText;

/** A step of the register-other wizard (CertificationActivity): the firm login's id and password. Its page is not in this tree. */
public class CertificationRegisterFragment extends CertificationBaseFragment {
    public EditText idInput;
    public EditText passwordInput;
}
