package com.selvetra.ks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.util.Base64;

import org.junit.Test;

// X.509 parse of the certificate store, on a certificate made with openssl for this test.
public class KSCertificateBaseTest {
    public static final String CERT = "MIICrzCCAhigAwIBAgICEjQwDQYJKoZIhvcNAQELBQAwVzELMAkGA1UEBhMCS1IxDzANBgNVBAoMBlRlc3RDQTERMA8GA1UECwwIcGVyc29uYWwxDTALBgNVBAsMBEJBTksxFTATBgNVBAMMDEhvbmcgR2lsZG9uZzAeFw0yNjEyMTYwNzAwNTJaFw0yNjEyMTcwNzAwNTJaMFcxCzAJBgNVBAYTAktSMQ8wDQYDVQQKDAZUZXN0Q0ExETAPBgNVBAsMCHBlcnNvbmFsMQ0wCwYDVQQLDARCQU5LMRUwEwYDVQQDDAxIb25nIEdpbGRvbmcwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBANIxmhBi+Fd+t30L62Rf6O0OXsewTMMejQdM63OM8P/N20rNdGqiDxsgY++oV6hsSA5DSwrbu7bbJrq/HWTf3jqcR94wZBsz8Lk8fSQf0m5qCLnr9jlJEPts/MpN77rSmyQ1axDnpKMrw2BJQ2MD3GdxkTq8c/3j2nfO8ua3aEK7AgMBAAGjgYkwgYYwHQYDVR0OBBYEFLrDJN1eVI8ferL+U6zlN/OdwTH5MB8GA1UdIwQYMBaAFLrDJN1eVI8ferL+U6zlN/OdwTH5MA8GA1UdEwEB/wQFMAMBAf8wFAYDVR0gBA0wCzAJBgcqgxqHZwEBMB0GA1UdEQQWMBSgEgYGKoMah2cCoAgMBklENzc4ODANBgkqhkiG9w0BAQsFAAOBgQAhPHz8wzH1Y5FYTpXJ+M50asHISYlBxaU2RQnuyoAAHfk3ZX91k1VPBghTnKpVrIWAsz+CL+Mn0xJMhFGeZr1PBme/6XFs/SDkfa3sR80WmZkSyu24mvThJ2LeqvscHDezc5Jg6+5WHp0nGfAT1f5HUfDldj/5Q1H16GdmyuXKGQ==";

    @Test
    public void readsTheCertificateFields() throws Exception {
        KSCertificateBase cert = new KSCertificateBase(Base64.getDecoder().decode(CERT));
        assertEquals("3", cert.version);
        assertEquals(BigInteger.valueOf(4660), cert.serial);
        assertEquals("Hong Gildong", new String(cert.subjectName.commonName));
        assertEquals(2, cert.subjectName.orgUnitCount);
        assertEquals("personal", new String(cert.subjectName.orgUnits[0]));
        assertEquals("BANK", new String(cert.subjectName.orgUnits[1]));
        assertEquals("TestCA", new String(cert.subjectName.organization));
        assertEquals("KR", new String(cert.subjectName.country));
        assertEquals("Hong Gildong", cert.issuer);
        assertEquals(13, cert.notBefore.length);
        // 1.2.410.999.1.1 in DER: 2a 83 1a 87 67 01 01
        assertArrayEquals(new byte[]{0x2a, (byte) 0x83, 0x1a, (byte) 0x87, 0x67, 1, 1}, cert.extensions.policy.oid);
        assertEquals("ID7788", new String(cert.extensions.getPersonalId()));
        assertEquals(65537, new KSPublicKey(cert.publicKey).exponent.intValue());
    }

    @Test
    public void refusesCutCertificate() {
        byte[] der = Base64.getDecoder().decode(CERT);
        try {
            new KSCertificateBase(java.util.Arrays.copyOf(der, 200));
            fail();
        } catch (KSException expected) {
        }
    }

    @Test
    public void policyMatchesOnlySameBytes() {
        assertEquals(0, PolicyMatcher.compare(new byte[]{1, 2}, new byte[]{1, 2}));
        assertEquals(false, PolicyMatcher.compare(new byte[]{1, 3}, new byte[]{1, 2}) == 0);
        assertEquals(false, PolicyMatcher.compare(new byte[0], KSOid.PolicyGpki) == 0);
    }
}
