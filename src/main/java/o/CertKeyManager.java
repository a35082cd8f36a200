/*
 * Keeps one RSA key pair under a fixed alias in a platform key store, and lets callers create,
 * replace or delete it, read its public key and sign byte arrays with SHA256withRSA. Each
 * key-store lookup calls getKeyStore, which loads the store named by decodeString. Key generation
 * passes that same decoded name as the provider. Signing reads the private key, signs, then checks
 * the signature against the stored certificate before returning it. Failures print a stack trace
 * and become null, false or a silent return instead of propagating.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

public final class CertKeyManager
{
    private static short[] keyTable;
    private static int keyOffset = 46;
    private static int keyBase = -2032593239;
    private static byte[] byteKey = { -31, -113, -33, -121, -67, -88, -22, -24, 123, -121, -120, -127, -44, -116, -79 };
    private static int charOffset = 1009922161;

    public static void createKeyPair(final Context context) {
        // Generation runs when no key is found, or when an existing alias was deleted; if the pair
        // exists but removal fails, the old pair is kept and nothing is generated.
        if (!hasKeyPair() || removeKeyPair()) {
            try {
                // API 23 and up uses KeyGenParameterSpec, API 18 to 22 uses KeyPairGeneratorSpec,
                // and below 18 no key is created.
                if (Build.VERSION.SDK_INT >= 23) {
                    // purposes 12: sign and verify
                    final KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("kakaopayCertKeyPair", 12).setKeySize(2048).setDigests("SHA-256").setSignaturePaddings("PKCS1").build();
                    // Uses the same decodeString arguments as getKeyStore, so the generated pair
                    // is stored where the other methods look it up.
                    final KeyPairGenerator instance = KeyPairGenerator.getInstance("RSA", decodeString(-1009922096, (short)79, (byte)45, -47, 2032593239).intern());
                    instance.initialize(spec);
                    // The returned pair is discarded; later methods read the keys back from the
                    // key store by alias.
                    instance.generateKeyPair();
                    return;
                }
                if (Build.VERSION.SDK_INT >= 18) {
                    final Calendar instance2 = Calendar.getInstance();
                    final Calendar instance3 = Calendar.getInstance();
                    // Calendar field 1 is YEAR, so the certificate runs from now until 99 years
                    // later.
                    instance3.add(1, 99);
                    final KeyPairGeneratorSpec spec2 = new KeyPairGeneratorSpec.Builder(context).setAlias("kakaopayCertKeyPair").setSubject(new X500Principal("CN=SampleWallet, O=SampleCompany, C=SouthKorea")).setSerialNumber(BigInteger.TEN).setStartDate(instance2.getTime()).setEndDate(instance3.getTime()).build();
                    final KeyPairGenerator instance4 = KeyPairGenerator.getInstance("RSA", decodeString(-1009922096, (short)79, (byte)45, -47, 2032593239).intern());
                    instance4.initialize(spec2);
                    instance4.generateKeyPair();
                }
            }
            catch (Exception ex) {
                // Callers are not told about failure; a null from getPublicKey afterwards shows
                // that no key exists.
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Returns true only when the alias was present and deleteEntry did not throw; a missing alias
     * or any exception gives false.
     */
    private static boolean removeKeyPair() {
        try {
            final KeyStore keyStore = getKeyStore();
            if (keyStore.containsAlias("kakaopayCertKeyPair")) {
                keyStore.deleteEntry("kakaopayCertKeyPair");
                return true;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
    
    /**
     * Same deletion as removeKeyPair, but public and with no result, so a missing alias is not an
     * error.
     */
    public static void deleteKeyPair() {
        try {
            final KeyStore keyStore = getKeyStore();
            if (keyStore.containsAlias("kakaopayCertKeyPair")) {
                keyStore.deleteEntry("kakaopayCertKeyPair");
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    private static boolean hasKeyPair() {
        try {
            boolean b;
            // A null store from getKeyStore throws here, and the catch turns that into false.
            if (getKeyStore().getKey("kakaopayCertKeyPair", (char[])null) != null) {
                b = true;
            }
            else {
                b = false;
            }
            return b;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
    
    @Nullable
    private static KeyStore.PrivateKeyEntry getPrivateKeyEntry() {
        try {
            if (hasKeyPair()) {
                // If the entry is not a private-key entry, the cast throws and the catch returns
                // null.
                return (KeyStore.PrivateKeyEntry)getKeyStore().getEntry("kakaopayCertKeyPair", null);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    
    @NonNull
    private static KeyStore getKeyStore() {
        KeyStore instance;
        try {
            instance = KeyStore.getInstance(decodeString(-1009922096, (short)79, (byte)45, -47, 2032593239).intern());
            // load(null) initialises the store without a stream or password.
            instance.load(null);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Callers use the result inside their own try blocks, so a null store ends up in their
            // catch handlers.
            return null;
        }
        return instance;
    }
    
    @Nullable
    public static PublicKey getPublicKey() {
        PublicKey publicKey = null;
        try {
            if (hasKeyPair()) {
                // The public key is taken from the entry's certificate.
                publicKey = ((KeyStore.PrivateKeyEntry)getKeyStore().getEntry("kakaopayCertKeyPair", null)).getCertificate().getPublicKey();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return publicKey;
    }
    
    @Nullable
    private static PrivateKey getPrivateKey() {
        PrivateKey privateKey = null;
        try {
            if (hasKeyPair()) {
                privateKey = ((KeyStore.PrivateKeyEntry)getKeyStore().getEntry("kakaopayCertKeyPair", null)).getPrivateKey();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return privateKey;
    }
    
    @Nullable
    public static byte[] sign(@NonNull final byte[] array) {
        // A null array, an exception or a null result from signData all return null.
        if (array != null) {
            final byte[] signData;
            try {
                signData = signData(array);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
            if (signData != null) {
                return signData;
            }
        }
        return null;
    }
    
    private static byte[] signData(final byte[] input) {
        try {
            final PrivateKey privateKey = getPrivateKey();
            final PublicKey publicKey = getPublicKey();
            final Signature instance = Signature.getInstance("SHA256withRSA");
            instance.initSign(privateKey);
            instance.update(input);
            final byte[] sign = instance.sign();
            // The same Signature object is reinitialised for verification. If getPrivateKeyEntry
            // returns null, the NullPointerException is not one of the caught types, so it reaches
            // sign's catch.
            instance.initVerify(getPrivateKeyEntry().getCertificate());
            instance.update(input);
            // A signature that fails to verify against the stored certificate is dropped.
            if (!instance.verify(sign)) {
                return null;
            }
            return sign;
        }
        catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    // Decodes a string from the obfuscated character tables
    private static String decodeString(final int start, final short shift, final byte mask, final int lengthCode, final int offset) {
        final StringBuilder sb = new StringBuilder();
        // With the lengthCode of -47 used in this file, length is -47 + 46 = -1, so the length is
        // read from a table.
        int length = lengthCode + CertKeyManager.keyOffset;
        // -1 means the length is read from the table
        final boolean stored = length == -1;
        if (stored) {
            // byteKey takes precedence; keyTable is read only when byteKey is null.
            if (CertKeyManager.byteKey != null) {
                length = (byte)(CertKeyManager.byteKey[CertKeyManager.keyBase + offset] + CertKeyManager.keyOffset);
            }
            else {
                length = (short)(CertKeyManager.keyTable[CertKeyManager.keyBase + offset] + CertKeyManager.keyOffset);
            }
        }
        // A length of zero or less skips the loop and returns an empty string.
        if (length > 0) {
            // j starts at the last entry of the run and counts down, so table entries are read in
            // reverse order.
            int j = offset + length - 2 + CertKeyManager.keyBase + (stored ? 1 : 0);
            // Only the first character comes straight from start; each later one is built from the
            // one before it.
            char c = (char)(start + CertKeyManager.charOffset);
            sb.append(c);
            for (int n = 1; n < length; ++n) {
                short value;
                if (CertKeyManager.byteKey == null) {
                    value = (short)(CertKeyManager.keyTable[j--] + shift);
                }
                else {
                    value = (byte)(CertKeyManager.byteKey[j--] + shift);
                }
                // Each step adds (entry + shift) XOR mask to the previous character, with char
                // arithmetic wrapping modulo 65536.
                c += value ^ mask;
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
