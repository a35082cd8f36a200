/*
 * Encrypts and decrypts strings with an AES key in GCM mode held in a KeyStore under an alias that
 * is created once and saved in the default shared preferences. The constructor loads the store and
 * prepares the key generator and key spec. encrypt reuses the stored key or generates one, and
 * returns a reflectively built object holding the Base64 ciphertext and the IV, which decrypt
 * reads back by reflection. Any failure is printed and gives a null result. The preference key,
 * store type, provider and cipher transformation all come from unscramble.
 */
package o;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Note: This class is available in 6.0+
 */

@TargetApi(Build.VERSION_CODES.M)
public final class KeyStoreCipher {

    /**
     * Key characters passed to CharPairCipher.decipher for every pair in unscramble, so changing
     * one changes every string it yields.
     */
    private static char key0 = '\ueca6';
    private static char key1 = '\u3843';
    private static char key2 = '\u8bc3';
    private static char key3 = '\ua90b';

    /**
     * Set by the constructor and shared by encrypt and decrypt; if the constructor catches an
     * exception, some stay null and later calls fail inside their own try blocks and return null.
     */
    private KeyStore keyStore;
    private KeyGenerator keyGenerator;
    private KeyGenParameterSpec parameterSpec;
    private String alias;

    public KeyStoreCipher(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Keeping the alias across runs lets the same keystore entry, and so earlier ciphertext,
        // be found again; an absent or empty value is replaced by a random UUID saved with apply,
        // which writes asynchronously.
        alias = pref.getString(unscramble(new char[]{}).intern(), null);
        if (TextUtils.isEmpty(alias)) {
            alias = UUID.randomUUID().toString();

            SharedPreferences.Editor editor = pref.edit();
            editor.putString(unscramble(new char[]{}).intern(), alias);
            editor.apply();
        }

        try {
            //keystore 를 load시킨다.
            keyStore = KeyStore.getInstance(unscramble(new char[]{}).intern());
            // A KeyStore must be loaded before use; null means no input stream and no password.
            keyStore.load(null);

            //알고리즘 속성 설정
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                    unscramble(new char[]{}).intern());

            alias = TextUtils.isEmpty(alias) ? UUID.randomUUID().toString() : alias;

            // The spec ties the alias to an AES key for both encrypting and decrypting, in GCM
            // mode with no padding.
            parameterSpec = new KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build();
        } catch (NoSuchAlgorithmException e) {
            // Every failure here is only printed, and construction still completes.
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 원본 값을 암호화 한다.
     *
     * @param value encrypt data
     * @return encrypted data
     */
    @TargetApi(23)
    public Object encrypt(String value) {
        try {
            SecretKey secretKey;
            // The generator is initialised on each call, even when the stored key is reused.
            keyGenerator.init(parameterSpec);

            // Reusing the key under the alias keeps earlier ciphertext decryptable; a new key is
            // generated only when no entry exists.
            if (keyStore.containsAlias(alias)) {
                KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null);
                secretKey = secretKeyEntry.getSecretKey();
            } else {
                secretKey = keyGenerator.generateKey();
            }

            Cipher cipher = Cipher.getInstance(unscramble(new char[]{}).intern());
            // No IV is passed, so the cipher chooses one, and getIV reads it back because decrypt
            // must use the same IV.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            byte[] iv = cipher.getIV();
            byte[] encrypted = cipher.doFinal(value.getBytes("UTF-8"));

            try {
                Class pairClass = (Class) ClassResolver.resolve(18, 7390, '\ub2e1');
                // The result is built from the Base64 ciphertext without line breaks and the raw
                // IV, and decrypt reads both back through fields of the same resolved class.
                return pairClass.getDeclaredConstructor(String.class, byte[].class).newInstance(new String(Base64.encode(encrypted, Base64.NO_WRAP)), iv);
            } catch (Throwable throwable) {
                // Reflection wraps a constructor's exception in InvocationTargetException, so the
                // cause is rethrown instead and the catch blocks below see the real exception.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }

        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (UnrecoverableEntryException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            // Only throwables that are not Exceptions, such as errors, reach this block, and they
            // are rethrown unchanged without being declared.
            throw sneakyThrow(throwable);
        }
        return null;
    }

    /**
     * 암호화 된 값을 원본 값으로 복화화 한다.
     *
     * @param encrypted encrypted data
     * @return decrypted data
     */
    @TargetApi(23)
    public String decrypt(Object encrypted) {
        if (encrypted == null) {
            return null;
        }

        try {
            // If the alias has no entry, getEntry returns null, and the NullPointerException that
            // follows is caught below so the method returns null.
            KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(alias, null);
            SecretKey secretKey = secretKeyEntry.getSecretKey();

            Cipher cipher = Cipher.getInstance(unscramble(new char[]{}).intern());
            // The 128 gives the GCM tag length in bits, and the IV must be the one encrypt stored
            // or decryption fails.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, (byte[]) ((Class) ClassResolver.resolve(18, 7390, '\ub2e1') ).getField("INotificationSideChannel$Default").get(encrypted)));

            // Decoding uses the same NO_WRAP flag as encrypt; a changed ciphertext or a wrong key
            // fails GCM authentication and ends in the null return.
            byte[] decrypted = cipher.doFinal(Base64.decode(((String) ((Class) ClassResolver.resolve(18, 7390, '\ub2e1')).getField("cancelAll").get(encrypted)).getBytes(), Base64.NO_WRAP));
            return new String(decrypted);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnrecoverableEntryException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Deciphers the characters pairwise; the first deciphered character holds the length of the result.
    private static String unscramble(char[] scrambled) {
        char[] decoded = new char[scrambled.length];
        char[] pair = new char[2];
        // The input length must be even because each step reads two chars; for six chars, the
        // pairs at 0, 2 and 4 are deciphered.
        for (int i = 0; i < scrambled.length; i += 2) {
            pair[0] = scrambled[i];
            pair[1] = scrambled[i + 1];
            CharPairCipher.decipher(pair, key0, key1, key2, key3);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        // If the first deciphered char is 3, the result is chars 1 to 3, so this value may not
        // exceed the input length minus one.
        char length = decoded[0];
        return new String(decoded, 1, length);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter is unchecked, so the throwable escapes as it is,
        // and the RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
