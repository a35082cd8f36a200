package o;

import com.selvetra.ks.KSCertificate;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.security.auth.x500.X500Principal;

// One certificate row: a stored certificate, or only the subject DN that the server knows.
public class CertificateItem {
    public final KSCertificate certificate;
    public final String identifier;
    public String name;
    public String owner = "";
    /** The subject's last OU: the kind of owner (personal …), where owner is its first. */
    public String type = "";
    public String issuer = "";
    public String serial = "";
    private X509Certificate x509;

    public CertificateItem(String subjectDn) {
        this.certificate = null;
        this.identifier = subjectDn;
        this.name = subjectDn;
    }

    public CertificateItem(KSCertificate certificate) {
        this.certificate = certificate;
        try {
            x509 = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certificate.getCert()));
        } catch (Exception e) {
            x509 = null;
        }
        if (x509 == null) {
            identifier = certificate.getCertPath();
            name = identifier;
            return;
        }
        identifier = x509.getSubjectX500Principal().getName(X500Principal.RFC2253);
        name = part(identifier, "CN");
        owner = part(identifier, "OU");
        type = part(identifier.substring(Math.max(0, identifier.lastIndexOf("OU="))), "OU");
        issuer = part(x509.getIssuerX500Principal().getName(X500Principal.RFC2253), "O");
        serial = x509.getSerialNumber().toString();
    }

    /** Days left until the last day of validity; negative once it has passed. */
    public int validity() {
        if (x509 == null) {
            return -1;
        }
        return (int) Math.floorDiv(x509.getNotAfter().getTime() - System.currentTimeMillis(), 86400000L);
    }

    public String formattedDate() {
        return x509 == null ? "" : new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(x509.getNotAfter());
    }

    private static String part(String dn, String key) {
        for (String rdn : dn.split(",")) {
            int eq = rdn.indexOf('=');
            if (eq > 0 && rdn.substring(0, eq).trim().equalsIgnoreCase(key)) {
                return rdn.substring(eq + 1).trim();
            }
        }
        return "";
    }
}
