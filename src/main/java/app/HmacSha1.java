/*
 * Computes HMAC-SHA1 with the SSCrypto SHA1 class: the key is zero-filled to a 64-byte block,
 * XORed into inner and outer pads, the message is hashed after the inner pad, and that digest is
 * hashed again after the outer pad. The message is encoded with the platform default charset.
 */
package app;

import com.quarira.transkey.SSCrypto_SHA1;

public final class HmacSha1 {
    /** HMAC-SHA1 of the message, using the first 16 bytes of the key. */
    public static byte[] hmac(String message, byte[] key) {
        byte[] innerPad = new byte[64];
        byte[] outerPad = new byte[64];
        byte[] paddedKey = new byte[64];
        SSCrypto_SHA1 sha1 = new SSCrypto_SHA1();
        for (int i = 0; i < 16; i++) {
            // The key must hold at least 16 bytes, or this loop throws
            // ArrayIndexOutOfBoundsException.
            paddedKey[i] = key[i];
        }
        for (int i = 16; i < 64; i++) {
            paddedKey[i] = 0;
        }
        for (int i = 0; i < 64; i++) {
            // 54 and 92 are the standard HMAC pad bytes 0x36 and 0x5C.
            innerPad[i] = (byte) (paddedKey[i] ^ 54);
            outerPad[i] = (byte) (paddedKey[i] ^ 92);
        }
        return sha1.getDigestOfBytes(concat(outerPad, sha1.getDigestOfBytes(concat(innerPad, message.getBytes()))));
    }

    /** Joins a 64-byte pad and the data. */
    private static byte[] concat(byte[] pad, byte[] data) {
        byte[] result = new byte[data.length + 64];
        for (int i = 0; i < 64; i++) {
            result[i] = pad[i];
        }
        for (int i = 0; i < data.length; i++) {
            result[i + 64] = data[i];
        }
        return result;
    }
}
