package com.selvetra.ks;

// The CRL verification server can't be reached.
public class CrlConnectException extends Exception {
    public CrlConnectException(Throwable cause) {
        super(cause);
    }
}
