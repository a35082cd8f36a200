package com.selvetra.ks;

// Base64 (RFC 4648) for PEM bodies.
public final class KSBase64 {
    public static byte[] decode(String data) throws KSException {
        try {
            return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new KSException("bad base64: " + e.getMessage());
        }
    }
}
