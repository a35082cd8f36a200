package com.selvetra.ks;

/** A failure of the certificate library, with its error code (negative) or a message. */
public class KSException extends Exception {
  public final int errorCode;

  public KSException(int errorCode) {
    super("certificate library error " + errorCode);
    this.errorCode = errorCode;
  }

  public KSException(String message) {
    super(message);
    this.errorCode = -1;
  }
}
