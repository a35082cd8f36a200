package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import core.Sha256Digest;

import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

// Known-answer tests of the app's hashes, ciphers and codecs (FIPS 180-2, SP 800-38A, RFC 4648).
public class CryptoPrimitivesTest {
    private static byte[] hex(String s) {
        return core.HexCodec.decodeHex(s);
    }

    @Test
    public void sha256MatchesFipsVectors() {
        Sha256Digest digest = new Sha256Digest();
        assertArrayEquals(hex("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad"), digest.digest("abc".getBytes()));
        assertArrayEquals(hex("248d6a61d20638b8e5c026930c3e6039a33ce45964ff2167f6ecedd419db06c1"),
                digest.digest("abcdbcdecdefdefgefghfghighijhijkijkljklmklmnlmnomnopnopq".getBytes()));
    }

    @Test
    public void hmacSha1UsesTheFirst16KeyBytes() throws Exception {
        byte[] key = new byte[20];
        Arrays.fill(key, (byte) 0x0b);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(Arrays.copyOf(key, 16), "HmacSHA1"));
        assertArrayEquals(mac.doFinal("Hi There".getBytes()), HmacSha1.hmac("Hi There", key));
    }

    @Test
    public void cbcMatchesSp80038aAes128() {
        CbcBlockCipher cipher = new CbcBlockCipher("AES");
        cipher.setKey(hex("2b7e151628aed2a6abf7158809cf4f3c"));
        cipher.setIv(hex("000102030405060708090a0b0c0d0e0f"));
        byte[] plain = hex("6bc1bee22e409f96e93d7e117393172aae2d8a571e03ac9c9eb76fac45af8e51");
        byte[] encrypted = hex("7649abac8119b246cee98e9b12e9197d5086cb9b507219ee95db113a917678b2");
        assertArrayEquals(encrypted, cipher.INotificationSideChannel$Default(plain));
        assertArrayEquals(plain, cipher.notify(encrypted));
    }

    @Test
    public void base64MatchesRfc4648() {
        assertEquals("Zg==", new String(common.Base64Codec.encode("f".getBytes())));
        assertEquals("Zm8=", new String(common.Base64Codec.encode("fo".getBytes())));
        assertEquals("Zm9vYmFy", new String(common.Base64Codec.encode("foobar".getBytes())));
    }
}
