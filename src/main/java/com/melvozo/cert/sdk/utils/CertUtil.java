package com.melvozo.cert.sdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

// Hashes of the AutoSign calls.
public final class CertUtil {
    private CertUtil() {
    }

    // SHA-256 of the data (core.Sha256Digest).
    public static byte[] getSha256(byte[] data) {
        return new core.Sha256Digest().digest(data);
    }

    // Base64url (no padding) of SHA-256 over first + second, UTF-8.
    public static String sha256WithConcatWithBase64UrlEncoded(String first, String second) {
        byte[] hash = getSha256((first + second).getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
