package com.selvetra.ks;

import com.quarira.transkey.SSCrypto_SeedCBC;

/** SEED (RFC 4269) in CBC mode over whole 16-byte blocks, with a 16-byte key and IV; callers pad. */
public class KSSeed {

    public byte[] CBCEncrypt(byte[] data, byte[] iv, byte[] key) throws KSException {
        return run(data, iv, key, false);
    }

    public byte[] CBCDecrypt(byte[] data, byte[] iv, byte[] key) throws KSException {
        return run(data, iv, key, true);
    }

    private static byte[] run(byte[] data, byte[] iv, byte[] key, boolean decrypt) throws KSException {
        if (data == null || iv == null || key == null || key.length != 16 || iv.length != 16
                || data.length % 16 != 0) {
            throw new KSException(-3801);
        }
        SSCrypto_SeedCBC seed = new SSCrypto_SeedCBC();
        seed.SeedContext_SetKey(key);
        byte[] out = new byte[data.length];
        if (decrypt) {
            seed.SeedContext_DecryptCbc(iv, data, data.length, out);
        } else {
            seed.SeedContext_EncryptCbc(iv, data, data.length, out);
        }
        return out;
    }
}
