/*
 * Encrypts and decrypts byte arrays in 16-byte blocks with a BlockCipherEngine, in chained (CBC)
 * and unchained modes, through the overridden methods of BranchRemoteInterface. setKey builds the
 * engine and setIv stores the initialization vector. Both are shared state that the transform
 * methods read, so they must be set before any transform runs. With the same key and IV, notify
 * undoes INotificationSideChannel$Default, and asBinder undoes cancel except that it leaves the
 * padding in place.
 */
package app;

import io.branch.referral.network.BranchRemoteInterface;

import java.security.InvalidKeyException;

public final class CbcBlockCipher
extends BranchRemoteInterface {
    /**
     * The chaining methods XOR the first block with indices 0 to 15 of this array, so it needs at
     * least 16 bytes.
     */
    private byte[] iv;
    /**
     * Stays null until setKey runs, and every transform calls it, so calling a transform first
     * throws a NullPointerException that the catch clauses do not handle.
     */
    private BlockCipherEngine cipher = null;

    public CbcBlockCipher(String name) {
        super(name);
    }

    public final void setIv(byte[] iv) {
        // A wrong length only prints a stack trace, and the array is stored anyway.
        if (iv.length != 16) {
            try {
                throw new InvalidKeyException(new StringBuffer("iv size =").append(iv.length).toString());
            }
            catch (InvalidKeyException invalidKeyException) {
                invalidKeyException.printStackTrace();
            }
        }
        this.iv = iv;
    }

    // CBC encryption: each 16-byte block is XORed with the IV or the previous ciphertext block before encrypting
    @Override
    public final byte[] INotificationSideChannel$Default(byte[] data) {
        try {
            // block holds the plaintext after the XOR, at the same offsets as data, so
            // encryptBlock can read it at offset i. data.length must be a multiple of 16, or the
            // inner loops index past the end.
            byte[] block = new byte[data.length];
            byte[] output = new byte[data.length];
            // Follows output one block behind: for the block at i = 16 it reads output[0..15], the
            // first ciphertext block, and it ends at 16, ready for the block at 32.
            int previous = 0;
            for (int i = 0; i < data.length; i += 16) {
                BlockCipherEngine engine;
                if (i == 0) {
                    int j = 0;
                    // j runs from 1 to 16, so the writes cover indices 0 to 15.
                    while (++j < 17) {
                        block[j - 1] = (byte)(data[j - 1] ^ this.iv[j - 1]);
                    }
                    engine = this.cipher;
                } else {
                    int j = i;
                    while (++j < i + 16 + 1) {
                        block[j - 1] = (byte)(data[j - 1] ^ output[previous]);
                        ++previous;
                    }
                    engine = this.cipher;
                }
                // The ciphertext lands in output at the same offset, where the next block reads it
                // through previous.
                engine.encryptBlock(block, i, output, i);
            }
            return output;
        }
        catch (InvalidKeyException invalidKeyException) {
            invalidKeyException.printStackTrace();
            // Null marks a failed engine call, so callers must check for it.
            return null;
        }
    }

    // Block-by-block decryption without chaining
    @Override
    public final byte[] asBinder(byte[] data) {
        try {
            int offset = 0;
            byte[] output = new byte[data.length];
            while (offset < data.length) {
                // Each block is decrypted on its own with no XOR, so identical ciphertext blocks
                // give identical plaintext blocks.
                this.cipher.decryptBlock(data, offset, output, offset);
                offset += 16;
            }
            return output;
        }
        catch (InvalidKeyException invalidKeyException) {
            invalidKeyException.printStackTrace();
            return null;
        }
    }

    // Pads the input, then encrypts block by block without chaining
    @Override
    public final byte[] cancel(byte[] data) {
        try {
            int offset = 0;
            // output is sized from the padded array, so it can be longer than data.
            byte[] padded = this.asInterface(data);
            byte[] output = new byte[padded.length];
            while (offset < padded.length) {
                this.cipher.encryptBlock(padded, offset, output, offset);
                offset += 16;
            }
            return output;
        }
        catch (InvalidKeyException invalidKeyException) {
            invalidKeyException.printStackTrace();
            return null;
        }
    }

    public final void setKey(byte[] key) {
        try {
            // The engine size is the key length times 8, so a 16-byte key gives 128. setKey and
            // then prepare run before the field is used by any block call.
            this.cipher = new BlockCipherEngine(key.length << 3);
            this.cipher.setKey(key);
            this.cipher.prepare();
            return;
        }
        catch (InvalidKeyException invalidKeyException) {
            invalidKeyException.printStackTrace();
            return;
        }
    }

    // CBC decryption: each decrypted block is XORed with the IV or the previous ciphertext block
    @Override
    public final byte[] notify(byte[] data) {
        try {
            byte[] block = new byte[data.length];
            byte[] output = new byte[data.length];
            // Here previous indexes the ciphertext in data, not output: for the block at 16 it
            // reads data[0..15], the ciphertext block before it.
            int previous = 0;
            for (int i = 0; i < data.length; i += 16) {
                // Decrypts into the scratch block first, and the XOR below writes the plaintext
                // into output.
                this.cipher.decryptBlock(data, i, block, i);
                if (i == 0) {
                    int j = 0;
                    while (++j < 17) {
                        output[j - 1] = (byte)(this.iv[j - 1] ^ block[j - 1]);
                    }
                    // The first block has no ciphertext before it, so it skips the chained XOR.
                    continue;
                }
                int j = i;
                while (++j < i + 16 + 1) {
                    output[j - 1] = (byte)(block[j - 1] ^ data[previous]);
                    ++previous;
                }
            }
            return output;
        }
        catch (InvalidKeyException invalidKeyException) {
            invalidKeyException.printStackTrace();
            return null;
        }
    }
}
