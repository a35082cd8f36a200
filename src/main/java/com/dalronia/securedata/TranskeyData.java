package com.dalronia.securedata;

import com.selvetra.ks.KSException;
import com.selvetra.ks.KSKeyDerivation;
import com.selvetra.ks.KSSeed;
import com.selvetra.ks.KSUtil;

import java.util.Arrays;

import o.ResourcesFlusher;

public class TranskeyData implements ResourcesFlusher {
    /**
     * Encoded key, decoded with {@link KSUtil#codec(byte[])} before use.
     */
    private static final byte[] keyTable = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0};
    /**
     * The decrypted data.
     */
    private byte[] decrypted;
    /**
     * The salt data.
     */
    private final byte[] salt;
    /**
     * The encrypted data.
     */
    private final byte[] encrypted;

    /**
     * Creates a {@link TranskeyData}.
     *
     * @param salt A salt data.
     * @param encrypted An encrypted data.
     */
    public TranskeyData(final byte[] salt, final byte[] encrypted) {
        this.salt = salt;
        this.encrypted = encrypted;
    }

    /**
     * Returns the cryptographic key.
     *
     * @param salt The salt for the key.
     * @return A cryptographic key, or null if the derivation fails.
     */
    private static byte[] deriveKey(byte[] salt) {
        final byte[] iv = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
        final KSKeyDerivation core = new KSKeyDerivation();
        try {
            byte[] derived = core.deriveKey(salt, iv, 1024, 16);
            return derived;
        } catch (KSException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the length of the data up to its first NUL byte.
     *
     * @param data The decrypted data.
     * @return The index of the first NUL byte, or the array length if there is none.
     */
    private int nulTerminatedLength(byte[] data) {
        int i;
        for (i = 0; i < data.length; ++i) {
            if (data[i] == 0x00) {
                break;
            }
        }

        return i;
    }

    public void clear() {
        if (decrypted != null) {
            KSUtil.removeBytes(decrypted);
        }
    }

    public byte[] getData() throws KSException {
        if (salt == null || encrypted == null) {
            throw new KSException(-3801);
        }

        byte[] key = KSUtil.codec(keyTable);
        byte[] derived = deriveKey(salt);
        final KSSeed seed = new KSSeed();
        try {
            byte[] text = seed.CBCDecrypt(encrypted, key, derived);
            decrypted = Arrays.copyOf(text, nulTerminatedLength(text));
            KSUtil.removeBytes(text);
            return decrypted;
        } catch (KSException e) {
            throw new KSException(-3802);
        } finally {
            KSUtil.removeBytes(key);
            KSUtil.removeBytes(derived);
        }
    }
}
