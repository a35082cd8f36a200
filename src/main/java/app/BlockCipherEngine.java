package app;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// 128-bit block cipher (AES, raw blocks) under CbcBlockCipher: setKey, prepare, then one block at a time.
public final class BlockCipherEngine {
    private final int keyBits;
    private byte[] key;
    private Cipher encrypt;
    private Cipher decrypt;

    public BlockCipherEngine(int keyBits) throws InvalidKeyException {
        if (keyBits != 128 && keyBits != 192 && keyBits != 256) {
            throw new InvalidKeyException("key size =" + keyBits);
        }
        this.keyBits = keyBits;
    }

    public void setKey(byte[] key) throws InvalidKeyException {
        if (key.length << 3 != keyBits) {
            throw new InvalidKeyException("key size =" + key.length);
        }
        this.key = key.clone();
    }

    public void prepare() throws InvalidKeyException {
        try {
            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            encrypt = Cipher.getInstance("AES/ECB/NoPadding");
            encrypt.init(Cipher.ENCRYPT_MODE, spec);
            decrypt = Cipher.getInstance("AES/ECB/NoPadding");
            decrypt.init(Cipher.DECRYPT_MODE, spec);
        } catch (InvalidKeyException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new InvalidKeyException(e);
        }
    }

    public void encryptBlock(byte[] in, int inOff, byte[] out, int outOff) throws InvalidKeyException {
        run(encrypt, in, inOff, out, outOff);
    }

    public void decryptBlock(byte[] in, int inOff, byte[] out, int outOff) throws InvalidKeyException {
        run(decrypt, in, inOff, out, outOff);
    }

    private static void run(Cipher cipher, byte[] in, int inOff, byte[] out, int outOff) throws InvalidKeyException {
        if (cipher == null) {
            throw new InvalidKeyException("no key");
        }
        try {
            cipher.update(in, inOff, 16, out, outOff);
        } catch (GeneralSecurityException e) {
            throw new InvalidKeyException(e);
        }
    }
}
