package o;

import android.content.Context;

/**
 * One bank-account sync of the balance-sync screen: the screen's context, the session it is sent
 * with and the referer request it carries. Its strings are hidden.
 */
final class syncBankAccount {
    final Context context;
    Object session;
    Object referer;

    syncBankAccount(Context context) {
        this.context = context;
    }

    static String decodeString(boolean flag, byte[] data, int[] keys) {
        throw new IllegalStateException("hidden string: not decoded in this build");
    }
}
