package o;

/** The chosen certificate as a login request carries it: its subject, issuer, serial and encoded bytes. */
public class CertificateData {
    public final String subject;
    public final String issuer;
    public final String serial;
    public final byte[] encoded;

    public CertificateData(String subject, String issuer, String serial, byte[] encoded) {
        this.subject = subject;
        this.issuer = issuer;
        this.serial = serial;
        this.encoded = encoded;
    }
}
