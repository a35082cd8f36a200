package o;

import android.content.Context;

/**
 * Registers an account's password (the keypad's cipher text) with the server for the account list
 * it belongs to; the answer goes to the callback. The request's packet class is reached through a
 * hidden class lookup, so storing stops here.
 */
final class PasswordStore {
    private PasswordStore() {
    }

    static void store(Context context, String keyName, boolean replace, String accountNo, String cipherText,
            int index, boolean notify, ResultListener<?> callback) {
        throw new IllegalStateException("hidden class: its lookup table is not in this build");
    }
}
