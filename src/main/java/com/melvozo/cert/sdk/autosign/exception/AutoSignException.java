package com.melvozo.cert.sdk.autosign.exception;

// AutoSign.signData could not sign.
public class AutoSignException extends Exception {
    public AutoSignException() {
        super("auto sign failed");
    }
}
