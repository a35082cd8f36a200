package com.selvetra.ks;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;

// The fields of an X.509 certificate, read from its DER bytes.
public class KSCertificateBase {
    private static final byte[] OID_CN = {0x55, 0x04, 0x03};
    private static final byte[] OID_OU = {0x55, 0x04, 0x0b};
    private static final byte[] OID_O = {0x55, 0x04, 0x0a};
    private static final byte[] OID_C = {0x55, 0x04, 0x06};
    private static final byte[] OID_POLICIES = {0x55, 0x1d, 0x20};
    private static final byte[] OID_SUBJECT_ALT_NAME = {0x55, 0x1d, 0x11};

    public static final class Policy {
        public byte[] oid;
        public byte[] digest;
    }

    public static final class Extensions {
        public Policy policy;
        public byte[] rawValue;
        byte[] personalId;
        byte[] issuerOrganization;

        // The issuer's organization: the CA folder under NPKI.
        public byte[] getIssuerName() {
            return issuerOrganization;
        }

        // The identifier that closes the subject alternative name (a government certificate's file name).
        public byte[] getPersonalId() {
            return personalId;
        }
    }

    protected String version;
    protected BigInteger serial;
    protected String issuer;
    protected KSNameComponents issuerName;
    protected KSNameComponents subjectName;
    protected byte[] notBefore;
    protected byte[] notAfter;
    protected byte[] publicKey;
    protected String vidType = "";
    protected Extensions extensions = new Extensions();

    public KSCertificateBase() {
    }

    public KSCertificateBase(byte[] der) throws KSException {
        try {
            int[] cert = tlv(der, 0);
            int[] tbs = tlv(der, cert[1]);
            int[] field = tlv(der, tbs[1]);
            int v = 0;
            if (field[0] == 0xa0) {
                v = new BigInteger(content(der, tlv(der, field[1]))).intValue();
                field = tlv(der, field[2]);
            }
            version = String.valueOf(v + 1);
            serial = new BigInteger(content(der, field));
            int[] sigAlg = tlv(der, field[2]);
            int[] issuerSeq = tlv(der, sigAlg[2]);
            issuerName = parseName(der, issuerSeq);
            extensions.issuerOrganization = issuerName.organization;
            issuer = issuerName.commonName == null ? "" : new String(issuerName.commonName);
            int[] validity = tlv(der, issuerSeq[2]);
            int[] from = tlv(der, validity[1]);
            notBefore = content(der, from);
            notAfter = content(der, tlv(der, from[2]));
            int[] subjectSeq = tlv(der, validity[2]);
            subjectName = parseName(der, subjectSeq);
            int[] spki = tlv(der, subjectSeq[2]);
            int[] bits = tlv(der, tlv(der, spki[1])[2]);
            publicKey = Arrays.copyOfRange(der, bits[1] + 1, bits[2]);
            for (int pos = spki[2]; pos < tbs[2]; ) {
                int[] opt = tlv(der, pos);
                if (opt[0] == 0xa3) {
                    parseExtensions(der, tlv(der, opt[1]));
                }
                pos = opt[2];
            }
        } catch (RuntimeException e) {
            throw new KSException("invalid certificate");
        }
    }

    private void parseExtensions(byte[] der, int[] seq) {
        for (int pos = seq[1]; pos < seq[2]; ) {
            int[] ext = tlv(der, pos);
            int[] oid = tlv(der, ext[1]);
            int[] value = tlv(der, oid[2]);
            if (value[0] == 0x01) {
                value = tlv(der, value[2]);
            }
            byte[] id = content(der, oid);
            if (Arrays.equals(id, OID_POLICIES)) {
                int[] policies = tlv(der, value[1]);
                Policy policy = new Policy();
                policy.oid = content(der, tlv(der, tlv(der, policies[1])[1]));
                policy.digest = sha1(content(der, value));
                extensions.policy = policy;
            } else if (Arrays.equals(id, OID_SUBJECT_ALT_NAME)) {
                extensions.rawValue = content(der, value);
                extensions.personalId = lastPrimitive(der, tlv(der, value[1]));
            }
            pos = ext[2];
        }
    }

    private static KSNameComponents parseName(byte[] der, int[] name) {
        KSNameComponents out = new KSNameComponents();
        for (int pos = name[1]; pos < name[2]; ) {
            int[] set = tlv(der, pos);
            for (int p = set[1]; p < set[2]; ) {
                int[] atv = tlv(der, p);
                int[] oid = tlv(der, atv[1]);
                byte[] id = content(der, oid);
                byte[] value = content(der, tlv(der, oid[2]));
                if (Arrays.equals(id, OID_CN)) {
                    out.commonName = value;
                } else if (Arrays.equals(id, OID_OU)) {
                    out.orgUnits[out.orgUnitCount++] = value;
                } else if (Arrays.equals(id, OID_O)) {
                    out.organization = value;
                } else if (Arrays.equals(id, OID_C)) {
                    out.country = value;
                } else if (out.trailingValue == null) {
                    out.trailingValue = value;
                } else {
                    out.lastValue = value;
                }
                p = atv[2];
            }
            pos = set[2];
        }
        return out;
    }

    // Content of the last primitive element inside the element, walking constructed ones.
    private static byte[] lastPrimitive(byte[] der, int[] element) {
        if ((element[0] & 0x20) == 0 || element[1] == element[2]) {
            return content(der, element);
        }
        int[] last = tlv(der, element[1]);
        while (last[2] < element[2]) {
            last = tlv(der, last[2]);
        }
        return lastPrimitive(der, last);
    }

    // Reads the DER element at offset: {tag, content start, end}.
    static int[] tlv(byte[] der, int offset) {
        int tag = der[offset] & 0xff;
        int length = der[offset + 1] & 0xff;
        int start = offset + 2;
        if (length > 0x80) {
            int count = length & 0x7f;
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (der[start++] & 0xff);
            }
        }
        if (start + length > der.length) {
            throw new IllegalArgumentException("DER element runs past the data");
        }
        return new int[]{tag, start, start + length};
    }

    static byte[] content(byte[] der, int[] element) {
        return Arrays.copyOfRange(der, element[1], element[2]);
    }

    private static byte[] sha1(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
