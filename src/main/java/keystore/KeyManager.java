package keystore;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.Collections;

// The AutoSign key pair: an EC P-256 key in the Android Keystore. sign() takes a SHA-256 hash already made.
public final class KeyManager {
    private static final String STORE = "AndroidKeyStore";
    private static final String ALIAS = "autosign";

    private KeyManager() {
    }

    public static void generate(Context context) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, STORE);
            generator.initialize(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_SIGN)
                    .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                    .setDigests(KeyProperties.DIGEST_NONE, KeyProperties.DIGEST_SHA256)
                    .build());
            generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException("key pair not made", e);
        }
    }

    public static void removeAll() {
        try {
            KeyStore store = load();
            for (String alias : Collections.list(store.aliases())) {
                store.deleteEntry(alias);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static PublicKey getPublicKey() {
        try {
            return load().getCertificate(ALIAS).getPublicKey();
        } catch (Exception e) {
            throw new IllegalStateException("no key pair", e);
        }
    }

    public static byte[] sign(byte[] hash) {
        try {
            Signature signature = Signature.getInstance("NONEwithECDSA");
            signature.initSign((PrivateKey) load().getKey(ALIAS, null));
            signature.update(hash);
            return signature.sign();
        } catch (Exception e) {
            return new byte[0];
        }
    }

    private static KeyStore load() throws Exception {
        KeyStore store = KeyStore.getInstance(STORE);
        store.load(null);
        return store;
    }
}
