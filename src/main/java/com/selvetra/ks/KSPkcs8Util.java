package com.selvetra.ks;

import java.io.IOException;

// The encrypted private key file (PKCS#8): reads it and hands it to the native core, which holds the key work.
public class KSPkcs8Util {
    private static final int FILE_ERROR = -1;

    public int changePwd(String keyPath, String oldPwd, String newPwd) {
        return changeBytePwd(keyPath, oldPwd.getBytes(), newPwd.getBytes());
    }

    // Returns 0, or a negative code: the key file can't be read or written, or the old password is wrong.
    public int changeBytePwd(String keyPath, byte[] oldPwd, byte[] newPwd) {
        try {
            byte[] changed = KSNative.getInstance().KSPkcs8ChangePwd(KSUtil.readFile(keyPath), oldPwd, newPwd);
            if (changed == null) {
                return KSUtil.INVALID_PASSWORD;
            }
            KSUtil.saveFileAppend(keyPath, changed, false);
            return 0;
        } catch (IOException e) {
            return FILE_ERROR;
        }
    }

    public byte[] getRandom(String keyPath, String pwd) {
        return getRandom(keyPath, pwd.getBytes());
    }

    // The VID random held in the private key's attributes; null when the file or password fails.
    public byte[] getRandom(String keyPath, byte[] pwd) {
        try {
            return KSNative.getInstance().KSPkcs8GetRandom(KSUtil.readFile(keyPath), pwd);
        } catch (IOException e) {
            return null;
        }
    }

    public boolean checkPwd(String keyPath, String pwd) {
        return checkBytePwd(keyPath, pwd.getBytes());
    }

    public boolean checkBytePwd(String keyPath, byte[] pwd) {
        return getRandom(keyPath, pwd) != null;
    }

    public int selfUserVerify(String certPath, String keyPath, String userData, String pwd) {
        return selfUserByteVerify(certPath, keyPath, userData.getBytes(), pwd.getBytes());
    }

    // Signs the user data with the private key and checks the signature with the certificate's public key.
    public int selfUserByteVerify(String certPath, String keyPath, byte[] userData, byte[] pwd) {
        try {
            KSPublicKey key = new KSX509Util(KSUtil.readFile(certPath)).getPublicKey();
            byte[] signature = KSNative.getInstance().KSPkcs8Sign(KSUtil.readFile(keyPath), pwd, userData);
            if (signature == null) {
                return KSUtil.INVALID_PASSWORD;
            }
            java.security.Signature verifier = java.security.Signature.getInstance("SHA256withRSA");
            verifier.initVerify(java.security.KeyFactory.getInstance("RSA")
                    .generatePublic(new java.security.spec.RSAPublicKeySpec(key.modulus, key.exponent)));
            verifier.update(userData);
            return verifier.verify(signature) ? 0 : KSUtil.INVALID_PASSWORD;
        } catch (IOException | KSException | java.security.GeneralSecurityException e) {
            return FILE_ERROR;
        }
    }
}
