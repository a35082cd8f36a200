package com.selvetra.icrp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.selvetra.ks.KSSeed;

import org.junit.Test;

// SEED-CBC of the relay codec: RFC 4269 appendix B.1 vector, PKCS#7 padding and its check.
public class IcrpPacketCodecTest {
    private static byte[] hex(String s) {
        return core.HexCodec.decodeHex(s);
    }

    @Test
    public void paddingIsAddedAndCheckedOnTheWayBack() throws Exception {
        IcrpPacketCodec codec = new IcrpPacketCodec();
        byte[] key = hex("000102030405060708090a0b0c0d0e0f");
        byte[] iv = new byte[16];
        byte[] enc = codec.encryptData("cert+key".getBytes(), iv, key);
        assertEquals(16, enc.length);
        // RFC 4269 B.1 (key 0, plain 00..0f): a full block gets a block of padding after it
        byte[] zero = new byte[16];
        byte[] vector = java.util.Arrays.copyOf(codec.encryptData(key, zero, zero), 16);
        assertArrayEquals(hex("5ebac6e0054e166819aff1cc6d346cdb"), vector);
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
