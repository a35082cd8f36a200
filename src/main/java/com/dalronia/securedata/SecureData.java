/*
 * Keeps a byte array in memory only in encrypted form. setData XORs each byte with a fixed mask
 * and then encrypts the result with AES in CBC mode, using a random 16-byte key and IV made by the
 * constructor. getData reverses this: it decrypts, unmasks, and caches the result in plainText.
 * The clear methods overwrite buffers with random bytes rather than dropping them. Parcel support
 * writes key, IV, ciphertext and plaintext as counted arrays, and the Parcel constructor reads
 * them back in that same order.
 */
package com.dalronia.securedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvetra.ks.KSException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import o.JsonContext;
import o.JsonInput;
import o.JsonOutput;
import o.JsonReadHelper;
import o.JsonWriteHelper;
import o.ResourcesFlusher;

public class SecureData implements Parcelable, ResourcesFlusher {
    public static final int ERR_SECUREDATA_NORMAL = 0;
    public static final int ERR_SECUREDATA_NOSUCHALGORITHM = -1;
    public static final int ERR_SECUREDATA_NOSUCHPADDING = -2;
    public static final int ERR_SECUREDATA_INVALIDKEY = -3;
    public static final int ERR_SECUREDATA_INVALIDALGORITHM = -4;
    public static final int ERR_SECUREDATA_INVALIDALGORITHMPARAM = -5;
    public static final int ERR_SECUREDATA_ILLEGALBLOCKSIZE = -6;
    public static final int ERR_SECUREDATA_BADPADDING = -7;
    public static final int ERR_SECUREDATA_PLAINTEXTISEMPTY = -20;
    public static final String TAG = "SecureData";

    protected byte[] iv;
    protected byte[] key;
    protected byte[] cipherText;
    protected byte[] plainText;
    protected SecureRandom random;
    protected int lastError;

    /**
     * Null and empty arrays both go out as a single zero count. The Parcel constructor reads that
     * as "leave the field null", so an empty array comes back as null.
     */
    protected void writeBytes(Parcel out, byte[] data) {
        if (data != null && data.length != 0) {
            out.writeInt(data.length);
            out.writeByteArray(data);
        } else {
            out.writeInt(0);
        }
    }

    /**
     * Overwrites in place instead of nulling, so every other holder of the same array also loses
     * its contents. The generator is created lazily because the Parcel constructor leaves it null.
     */
    protected void overwriteRandom(byte[] data) {
        if (data != null) {
            if (this.random == null) {
                this.random = new SecureRandom();
            }

            this.random.nextBytes(data);
        }
    }

    /**
     * Works on a copy, so the caller's array is untouched. XOR with the same value undoes itself,
     * which is why setData and getData share this one method: 0x00 becomes (byte)130 and then 0x00
     * again.
     */
    protected byte[] xorMask(byte[] data) {
        byte[] masked = Arrays.copyOf(data, data.length);

        for (int i = 0; i < masked.length; ++i) {
            masked[i] = (byte) (masked[i] ^ 130);
        }

        return masked;
    }

    /**
     * Only plainText is scrambled, and the field keeps its reference. The array that getData last
     * returned is therefore overwritten too.
     */
    public void clear() {
        if (this.plainText != null) {
            if (this.random == null) {
                this.random = new SecureRandom();
            }

            this.random.nextBytes(this.plainText);
        }

    }

    /**
     * After this the key and IV no longer match the ciphertext, so getData can no longer recover
     * the stored data.
     */
    public void clearAll() {
        this.overwriteRandom(this.iv);
        this.overwriteRandom(this.key);
        this.overwriteRandom(this.cipherText);
        this.overwriteRandom(this.plainText);
    }

    public void clearPlain() {
        this.clear();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Decrypts cipherText with the stored key and IV, then unmasks it. Any crypto failure becomes
     * KSException -3802, and a null or empty ciphertext gives -3801.
     */
    public byte[] getData() throws KSException {
        if (this.cipherText != null && this.cipherText.length != 0) {
            try {
                final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                        new IvParameterSpec(iv));
                final byte[] xored = cipher.doFinal(cipherText);
                // The same array is cached in plainText, so a later clear wipes the array the
                // caller received.
                return plainText = xorMask(xored);
            } catch (NoSuchPaddingException|InvalidKeyException|InvalidAlgorithmParameterException|
                    IllegalBlockSizeException|BadPaddingException|NoSuchAlgorithmException e) {
                e.printStackTrace();
                throw new KSException(-3802);
            }
        } else {
            throw new KSException(-3801);
        }
    }

    public int getLastError() {
        return this.lastError;
    }

    /**
     * Only checks for null; it does not show whether getData will succeed.
     */
    public boolean hasData() {
        return this.cipherText != null;
    }

    /**
     * Returns 0 on success. Null or empty input sets lastError to -20 and returns it, leaving the
     * previous ciphertext in place. A missing algorithm or padding returns -1 and leaves the
     * specific code in lastError. The other crypto failures fall through and return their own
     * negative code.
     */
    public int setData(byte[] data) {
        if (data != null && data.length != 0) {
            // The old ciphertext is scrambled before encryption starts. If encryption then fails,
            // cipherText holds random bytes rather than the earlier data.
            if (cipherText != null) {
                this.overwriteRandom(cipherText);
            }

            final SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

            try {
                final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
                final byte[] masked = xorMask(data);
                // PKCS5 padding always adds 1 to 16 bytes, so 5 input bytes give 16 bytes of
                // ciphertext and 16 input bytes give 32.
                cipherText = cipher.doFinal(masked);
                return 0;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                lastError = ERR_SECUREDATA_NOSUCHALGORITHM;
                return -1;
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
                lastError = ERR_SECUREDATA_NOSUCHPADDING;
                return -1;
            } catch (InvalidKeyException e) {
                e.printStackTrace();
                lastError = ERR_SECUREDATA_INVALIDKEY;
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
                lastError = ERR_SECUREDATA_INVALIDALGORITHMPARAM;
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
                lastError = ERR_SECUREDATA_ILLEGALBLOCKSIZE;
            } catch (BadPaddingException e) {
                e.printStackTrace();
                lastError = ERR_SECUREDATA_BADPADDING;
            }

        } else {
            lastError = ERR_SECUREDATA_PLAINTEXTISEMPTY;
        }

        return lastError;
    }

    /**
     * The key and IV made here stay fixed for the object's life, and every setData call reuses
     * them.
     */
    public SecureData() {
        super();
        this.iv = null;
        this.key = null;
        this.cipherText = null;
        this.plainText = null;
        this.random = null;
        this.random = new SecureRandom();
        this.iv = new byte[16];
        this.random.nextBytes(this.iv);
        this.key = new byte[16];
        this.random.nextBytes(this.key);
        this.lastError = 0;
    }

    /**
     * The result of setData is dropped, so callers must check hasData or getLastError. A failed
     * first encryption leaves cipherText null and hasData false.
     */
    public SecureData(final byte[] data) {
        this();
        this.setData(data);
    }

    /**
     * Reads the four arrays in the order writeToParcel wrote them, and a zero count leaves that
     * field null. lastError starts at 0, and random stays null until a clear method creates it.
     */
    public SecureData(Parcel src) {
        super();
        this.iv = null;
        this.key = null;
        this.cipherText = null;
        this.plainText = null;
        this.random = null;
        int length = src.readInt();
        if (length > 0) {
            this.key = new byte[length];
            src.readByteArray(this.key);
        }
        length = src.readInt();
        if (length > 0) {
            this.iv = new byte[length];
            src.readByteArray(this.iv);
        }
        length = src.readInt();
        if (length > 0) {
            this.cipherText = new byte[length];
            src.readByteArray(this.cipherText);
        }
        length = src.readInt();
        if (length > 0) {
            this.plainText = new byte[length];
            src.readByteArray(this.plainText);
        }
    }

    /**
     * The order here must match the Parcel constructor. plainText is included, so a cached
     * decrypted copy travels with the parcel whenever getData has produced one.
     */
    public void writeToParcel(Parcel dest, int flags) {
        this.writeBytes(dest, this.key);
        this.writeBytes(dest, this.iv);
        this.writeBytes(dest, this.cipherText);
        this.writeBytes(dest, this.plainText);
    }

    public static String getVersion() {
        return "20160216";
    }

    /**
     * Android uses this creator to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public SecureData[] newArray(int size) {
            return new SecureData[size];
        }

        public SecureData createFromParcel(Parcel in) {
            return new SecureData(in);
        }
    };

    /** Generated JSON write of this object; its field-name table is hidden, so it writes nothing. */
    public void INotificationSideChannel(JsonContext context, JsonOutput out, JsonWriteHelper nameWriter) {
        throw new IllegalStateException("hidden value: SecureData's JSON field names are hidden");
    }

    /** Generated JSON read into this object; its field-name table is hidden, so it reads nothing. */
    public void notify(JsonContext context, JsonInput in, JsonReadHelper indexer) {
        throw new IllegalStateException("hidden value: SecureData's JSON field names are hidden");
    }
}
