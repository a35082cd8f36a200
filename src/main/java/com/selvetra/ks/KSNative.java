package com.selvetra.ks;

// The certificate library's native core (libKeySharp_Android_Core.so, not part of this tree). The library is
// loaded once, from the path libInitialize found or by name; when it can't be had, each native call
// fails with UnsatisfiedLinkError: the jobs that need it stop there.
public final class KSNative {
    private static KSNative instance;

    private KSNative() {
    }

    public static synchronized KSNative getInstance() {
        if (instance == null) {
            instance = new KSNative();
            try {
                if (KSCertificateManager.InnerNativeLibraryPath != null) {
                    System.load(KSCertificateManager.InnerNativeLibraryPath);
                } else {
                    System.loadLibrary("KeySharp_Android_Core");
                }
            } catch (UnsatisfiedLinkError e) {
            }
        }
        return instance;
    }

    public static KSNative a() {
        return getInstance();
    }

    // ICRP: derives index (20), session key (16) and iv (16) from the user's random value.
    public native int icrpcore(byte[] index, byte[] key, byte[] iv, byte[] random, int randomLength);

    public native int icrpcore2(byte[] index, byte[] key, byte[] iv, byte[] random, int randomLength);

    public native int KSVerifyChain(byte[] chain, int chainLength, byte[] trusted, int trustedLength);

    // CRL server key exchange and message encryption.
    public native byte[] KSKeyInit();

    public native int KSKeyFinal(byte[] serverFrame);

    public native byte[] KSEncrypt(byte[] data);

    // Encrypted private key (PKCS#8): re-encryption under a new password, the VID random, signing.
    public native byte[] KSPkcs8ChangePwd(byte[] encryptedKey, byte[] oldPwd, byte[] newPwd);

    public native byte[] KSPkcs8GetRandom(byte[] encryptedKey, byte[] pwd);

    public native byte[] KSPkcs8Sign(byte[] encryptedKey, byte[] pwd, byte[] data);
}
