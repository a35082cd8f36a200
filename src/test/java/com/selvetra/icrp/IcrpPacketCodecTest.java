package com.selvetra.icrp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.selvetra.ks.KSSeed;

import java.util.Arrays;
import java.util.Hashtable;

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

    @Test
    public void fullPacketCarriesTheEncryptedBodyAfterItsLength() throws Exception {
        byte[] key = hex("000102030405060708090a0b0c0d0e0f");
        byte[] iv = new byte[16];
        IcrpPacketCodec codec = new IcrpPacketCodec() {
            // the native core that derives the index and session key is not in this build
            @Override protected Hashtable<String, Object> deriveKeys(String random, int type) {
                Hashtable<String, Object> keys = new Hashtable<>();
                keys.put("INDEX", new byte[40]);
                keys.put("SEED_SKEY", key);
                keys.put("SEED_IV", iv);
                return keys;
            }
        };
        byte[] index = "0123".getBytes();
        byte[] message = "msg".getBytes();
        byte[] packet = codec.buildFullPacket("E1", "123456789012", index, 0, message, "cert+key".getBytes());
        byte[] enc = codec.encryptData("cert+key".getBytes(), iv, key);
        // code, length, index2 (40), index with its byte length, flag, message with its byte length
        int at = 4 + 40 + 1 + index.length + 1 + 1 + message.length;
        assertEquals(enc.length, ((packet[at] & 0xff) << 8) + (packet[at + 1] & 0xff));
        assertArrayEquals(enc, Arrays.copyOfRange(packet, at + 2, packet.length));
    }

    @Test
    public void byteLengthFieldsReachTwoHundredFiftyFiveBytes() {
        byte[] data = new byte[1 + 200];
        data[0] = (byte) 200;
        Arrays.fill(data, 1, data.length, (byte) 'a');
        assertEquals(200, new IcrpPacketCodec().decodeString(data).length());
    }
}
