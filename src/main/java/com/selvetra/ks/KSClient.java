package com.selvetra.ks;

// Client side of the CRL server's key exchange; the cryptography is in the native core.
public class KSClient {
    public byte[] keyInit() {
        return KSNative.getInstance().KSKeyInit();
    }

    // Returns 0 or a negative code (-100: retry).
    public int keyFinal(byte[] serverFrame) {
        return KSNative.getInstance().KSKeyFinal(serverFrame);
    }

    public byte[] encrypt(byte[] data) {
        return KSNative.getInstance().KSEncrypt(data);
    }
}
