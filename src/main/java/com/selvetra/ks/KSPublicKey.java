package com.selvetra.ks;

import java.math.BigInteger;

// An RSA public key (PKCS#1 RSAPublicKey: SEQUENCE { modulus, publicExponent }) from a certificate.
public class KSPublicKey {
    public final byte[] encoded;
    public final BigInteger modulus;
    public final BigInteger exponent;

    public KSPublicKey(byte[] encoded) throws KSException {
        try {
            int[] seq = KSCertificateBase.tlv(encoded, 0);
            int[] n = KSCertificateBase.tlv(encoded, seq[1]);
            int[] e = KSCertificateBase.tlv(encoded, n[2]);
            this.encoded = encoded;
            this.modulus = new BigInteger(KSCertificateBase.content(encoded, n));
            this.exponent = new BigInteger(KSCertificateBase.content(encoded, e));
        } catch (RuntimeException ex) {
            throw new KSException("invalid public key");
        }
    }
}
