package com.melronex;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

// Helpers that MelroNexKSI names as R.HashUtil.
final class R {
    private R() {
    }

    static final class HashUtil {
        private HashUtil() {
        }

        // SHA-256 of the text's UTF-8 bytes (core.Sha256Digest).
        static byte[] digest(String text) {
            return sha256(text.getBytes(StandardCharsets.UTF_8));
        }

        // 128-bit AES key: the first 16 bytes of SHA-256(secret || salt).
        static byte[] deriveKey(byte[] secret, byte[] salt) {
            byte[] joined = Arrays.copyOf(secret, secret.length + salt.length);
            System.arraycopy(salt, 0, joined, secret.length, salt.length);
            byte[] hash = sha256(joined);
            return hash == null ? null : Arrays.copyOf(hash, 16);
        }

        private static byte[] sha256(byte[] data) {
            return new core.Sha256Digest().digest(data);
        }
    }
}
