package com.quarira.transkey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.quarira.mTranskey.Crypto;

import org.junit.Test;

/** SEED known-answer vectors (RFC 4269, appendix B) through the keypad's two cipher classes. */
public class KeypadCipherTest {
    private static final String[][] VECTORS = {
            {"00000000000000000000000000000000", "000102030405060708090a0b0c0d0e0f", "5ebac6e0054e166819aff1cc6d346cdb"},
            {"000102030405060708090a0b0c0d0e0f", "00000000000000000000000000000000", "c11f22f20140505084483597e4370f43"},
            {"4706480851e61be85d74bfb3fd956185", "83a2f8a288641fb9a4e9a5cc2f131c7d", "ee54d13ebcae706d226bc3142cd40d4a"},
            {"28dbc3bc49ffd87dcfa509b11d422be7", "b41e6be2eba84a148e2eed84593c5ec7", "9b9b7bfcd1813cb95d0b3618f40f5122"},
    };

    @Test
    public void transKeyCipherEncryptsAndDecryptsTheSeedVectors() {
        for (String[] v : VECTORS) {
            TransKeyCipher cipher = new TransKeyCipher();
            cipher.setSecureKey(TransKeyCipher.toByteArray(v[0]));
            byte[] plain = TransKeyCipher.toByteArray(v[1]);
            byte[] encrypted = cipher.encryptData(plain, 16);
            assertArrayEquals(v[2], TransKeyCipher.toByteArray(v[2]), encrypted);
            assertArrayEquals(plain, cipher.decryptData(encrypted, 16));
        }
    }

    @Test
    public void cryptoEncryptsAndDecryptsTheSeedVectors() {
        for (String[] v : VECTORS) {
            Crypto crypto = new Crypto();
            crypto.setSecureKey(Crypto.toByteArray(v[0]));
            byte[] plain = Crypto.toByteArray(v[1]);
            byte[] encrypted = crypto.encryptData(plain, 16);
            assertArrayEquals(v[2], Crypto.toByteArray(v[2]), encrypted);
            assertArrayEquals(plain, crypto.decryptData(encrypted, 16));
        }
    }

    @Test
    public void cipherTextOfWrongShapeOrMacIsRefused() {
        TransKeyCipher cipher = new TransKeyCipher();
        cipher.setSecureKey(new byte[16]);
        assertEquals("", TransKeyCipher.decryptSecureData("abcd"));
        assertFalse(cipher.getDecryptCipherData("00", new byte[4]));
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < 72; i++) data.append('0');
        assertFalse(cipher.getDecryptCipherDataEx(data.toString(), new byte[4]));
    }
}
