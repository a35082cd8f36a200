package app;

import android.app.Activity;

import o.PageKey;
import o.ResultCallback;

/** The stock balance request (one page, from the given page key); its request format is not in this tree. */
final class BalanceApi {
    private BalanceApi() {
    }

    static void request(Object accountNumber, byte[] password, PageKey pageKey, Activity activity,
            ResultCallback callback) {
        throw new IllegalStateException("balance request: its format is not in this tree");
    }
}
