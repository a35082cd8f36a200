package app;

import android.app.Activity;

import o.ResultCallback;

/**
 * Checks the security card values the user typed (the digits at the two asked positions and the
 * card's serial) for the account. The request class and its route are hidden, so each check stops
 * here.
 */
final class SecretCardVerifier {
    private SecretCardVerifier() {
    }

    static void verify(String accountId, String firstNumber, String firstValue, String secondNumber,
            String secondValue, String serialValue, Activity activity, ResultCallback callback) {
        throw new IllegalStateException("hidden class: its lookup table is not in this build");
    }
}
