package o;

import android.app.Activity;

/**
 * Hands an account's balances over to the main app. The class of the hand-over request is hidden,
 * so the launch stops here.
 */
public final class ExportLauncher {
    private ExportLauncher() {
    }

    public static void launch(Activity activity, String session, boolean notify, String accountKey, String message, int selected, ResultCallback<Object> callback) {
        throw new IllegalStateException("hidden class: the export hand-over request is not in this build");
    }
}
