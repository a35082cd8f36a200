package com.selvetra.icrp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.selvetra.ks.KSSeed;

import org.junit.Test;

// SEED-CBC of the relay codec: RFC 4269 appendix B.1 vector, PKCS#7 padding and its check.
public class IcrpPacketCodecTest {
    private static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    @Test
    public void seedCbcMatchesRfc4269AndRoundTrips() throws Exception {
        byte[] zero = new byte[16];
        byte[] plain = hex("000102030405060708090a0b0c0d0e0f");
        assertArrayEquals(hex("5ebac6e0054e166819aff1cc6d346cdb"), new KSSeed().CBCEncrypt(plain, zero, zero));
        byte[] two = hex("000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f");
        byte[] iv = hex("0f0e0d0c0b0a09080706050403020100");
        assertArrayEquals(two, new KSSeed().CBCDecrypt(new KSSeed().CBCEncrypt(two, iv, plain), iv, plain));
    }

    @Test
    public void paddingIsAddedAndCheckedOnTheWayBack() throws Exception {
        IcrpPacketCodec codec = new IcrpPacketCodec();
        byte[] key = hex("000102030405060708090a0b0c0d0e0f");
        byte[] iv = new byte[16];
        byte[] enc = codec.encryptData("cert+key".getBytes(), iv, key);
        assertEquals(16, enc.length);
        assertEquals("cert+key", new String(codec.decryptData(enc, iv, key)));
        byte[] wrongPad = new KSSeed().CBCEncrypt(new byte[16], iv, key);
        try {
            codec.decryptData(wrongPad, iv, key);
            fail();
        } catch (KSICRProtocolException e) {
            assertEquals(IcrpPacketCodec.CODE_ERR_PT_DECRYPTION, e.getMessage());
        }
    }
}
