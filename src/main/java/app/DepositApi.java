package app;

import android.app.Activity;

import o.ResultCallback;

/** The deposit list request; its request format is not in this tree. */
final class DepositApi {
    private DepositApi() {
    }

    static void request(Object accountNumber, byte[] password, Activity activity, ResultCallback callback) {
        throw new IllegalStateException("deposit request: its format is not in this tree");
    }
}
