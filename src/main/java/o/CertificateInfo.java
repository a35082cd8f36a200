package o;

import com.selvetra.ks.KSCertificate;

import java.io.File;

/** A certificate on the device as the certification screens show and use it. */
public class CertificateInfo {
    /** The name the user knows the certificate by. */
    public String alias;
    public String ownerName;
    public String ownerType;
    public String ownerOrganization;
    public String issuer;
    /** The validity date as shown. */
    public String date;
    public String serialNumber;
    /** The certificate's folder on the device. */
    public File file;
    /** The stored certificate itself. */
    public KSCertificate cert;
}
