package common;

import android.content.Context;

/** Sends the certificate login of a firm to the trading server. */
public final class LoginHelper {
    private LoginHelper() {
    }

    /** The login request and its reply go through hidden classes (as the firm manager's requests do): it stops here. */
    public static void login(String certificate, String loginId, int loginType, String accountNumber, int loginOption,
            String firmCode, Context context, Listener listener) {
        throw new IllegalStateException("the certificate login request is hidden");
    }
}
