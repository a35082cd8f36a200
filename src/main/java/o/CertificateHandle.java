package o;

import com.selvetra.ks.KSCertificate;

import util.SecretBytes;

/** A certificate chosen for signing, with the password the user gave for its key. */
public class CertificateHandle {
    public final KSCertificate certificate;
    public final SecretBytes password;

    public CertificateHandle(KSCertificate certificate, SecretBytes password) {
        this.certificate = certificate;
        this.password = password;
    }
}
