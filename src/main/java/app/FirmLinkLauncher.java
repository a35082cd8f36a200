package app;

import android.app.Activity;

import o.ResultCallback;

/** Sends the request that links an account to its firm service; the request's class is hidden. */
final class FirmLinkLauncher {
    private FirmLinkLauncher() {
    }

    static void launch(Activity activity, String type, String account, String password, LinkTarget target,
            ResultCallback callback) {
        throw new IllegalStateException("hidden class: the account link request is not in this build");
    }
}
