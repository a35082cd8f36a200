package com.selvetra.ks;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A stored signing certificate: its X.509 data and the folder and files it was read from. */
public class KSCertificate {
  private final byte[] certData;
  private final String dirPath;
  private final String certPath;
  private final String keyPath;
  private final X509Certificate x509;
  private KSX509Util parsed;

  public KSCertificate(byte[] certData, String dirPath, String certPath, String keyPath) {
    this.certData = certData;
    this.dirPath = dirPath;
    this.certPath = certPath;
    this.keyPath = keyPath;
    X509Certificate parsed = null;
    try {
      parsed = (X509Certificate) CertificateFactory.getInstance("X.509")
          .generateCertificate(new ByteArrayInputStream(certData));
    } catch (Exception e) {
      // data that is no X.509 certificate leaves the certificate unsupported
    }
    this.x509 = parsed;
  }

  /** A certificate received as bytes (no files yet); data the library can't read throws. */
  public KSCertificate(byte[] certData, String dirPath) throws KSException {
    this(certData, dirPath, null, null);
    this.parsed = new KSX509Util(certData);
  }

  /** The subject's common name. */
  public String getSubjectName() throws KSException {
    return parsed().getSubjectNameOnly();
  }

  /** The certificate policy as text. */
  public String getPolicy() throws KSException {
    return parsed().getPolicyText();
  }

  private KSX509Util parsed() throws KSException {
    if (parsed == null) {
      parsed = new KSX509Util(certData);
    }
    return parsed;
  }

  public byte[] getCert() {
    return certData;
  }

  public byte[] getCertByteArray() {
    return certData;
  }

  /** The private key file's bytes, or null when it can't be read. */
  public byte[] getKeyByteArray() {
    try {
      return KSUtil.readFile(keyPath);
    } catch (java.io.IOException e) {
      return null;
    }
  }

  public String getDirPath() {
    return dirPath;
  }

  public String getPath() {
    return dirPath;
  }

  public String getCertPath() {
    return certPath;
  }

  public String getKeyPath() {
    return keyPath;
  }

  /** The subject's distinguished name (RFC 2253), or null for an unsupported certificate. */
  public String getSubjectDn() {
    return x509 == null ? null : x509.getSubjectX500Principal().getName(javax.security.auth.x500.X500Principal.RFC2253);
  }

  /** The issuer's distinguished name (RFC 2253), or null for an unsupported certificate. */
  public String getIssuerDn() {
    return x509 == null ? null : x509.getIssuerX500Principal().getName(javax.security.auth.x500.X500Principal.RFC2253);
  }

  /** The last day of validity as "yyyy.MM.dd", or null for an unsupported certificate. */
  public String getExpiredTime() {
    return x509 == null ? null : new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(x509.getNotAfter());
  }

  /** Whether the last day of validity has passed. */
  public boolean isExpired() {
    return isExpiredTime() == 0;
  }

  /** -1: not a certificate the library reads; 0: expired; 1: still valid. */
  public int isExpiredTime() {
    if (x509 == null) {
      return -1;
    }
    return new Date().after(x509.getNotAfter()) ? 0 : 1;
  }
}
