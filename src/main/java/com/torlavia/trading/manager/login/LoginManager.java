package com.torlavia.trading.manager.login;

/** Login to a securities firm: its outcome and the kinds of certificate it signs in with. */
public class LoginManager {

  /** Broadcast action (and its message extra) of a forced logout. */
  public static final String LOGOUT_ACTION = "LoginManager.LOGOUT_ACTION";

  public enum Status {
    READY, SUCCESS, FAILED, PAUSED
  }

  /** The certificate a login signs with; its code is the one the server's payload carries. */
  public enum CertType {
    DEFAULT, STANDARD, PUBLIC_CERT, PUBLIC_CERTIFICATE, AUTO_SIGN, KAKAO_PAY;

    public String getCode() {
      return name();
    }

    /** The type of the code, or DEFAULT for an unknown one. */
    public static CertType fromCode(String code) {
      for (CertType type : values()) {
        if (type.getCode().equals(code)) {
          return type;
        }
      }
      return DEFAULT;
    }
  }

  /** The login outcome's callback under the name the login calls give it. */
  public interface LoginCallback extends com.torlavia.trading.manager.login.LoginCallback {
  }
}
