package o;

import android.widget.EditText;

/** A step of the register-other wizard (CertificationActivity): a further code the firm asks for. Its page is not in this tree. */
public class CertificationOtherFragment extends CertificationBaseFragment {
    public EditText input;
    public Object pendingResult;
}
