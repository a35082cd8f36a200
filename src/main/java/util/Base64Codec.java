package util;

import java.nio.charset.StandardCharsets;

// Base64 text of the password hashes (standard alphabet, padded, no line breaks).
public final class Base64Codec {
    private Base64Codec() {
    }

    public static String encode(byte[] data) {
        return new String(common.Base64Codec.encode(data), StandardCharsets.US_ASCII);
    }

    // null when the text is not Base64.
    public static byte[] decode(String text) {
        try {
            return android.util.Base64.decode(text, android.util.Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
