/*
 * Loads a native library when the class initializes and exposes one native call that hashes a
 * password with a salt.
 */
package com.lanrilix.crypto;

/**
 * Native Crypto
 */

public final class LanrilixCrypto {
    static {
        try {
            System.loadLibrary("daishincrypto");
        } catch (Exception ex) {
        }
    }

    public final static native String hash_passwd(String passwd, String salt);
}
