package util;

import java.security.SecureRandom;

// A fresh 16-byte salt for each password encryption (stored with its result).
public final class SaltProvider {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SaltProvider() {
    }

    public static byte[] getSalt() {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        return salt;
    }
}
