package o;

/** The password page of the export: the renewal's password page, reset when the user comes back. */
public class CertificatePasswordFragment extends PasswordFragment {
    public void reset() {
        clear();
    }
}
