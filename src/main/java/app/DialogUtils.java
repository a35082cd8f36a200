package app;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows a message dialog on a screen that is still open. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** Returns whether the dialog was shown: false when the screen is finishing. */
    public static boolean show(Activity activity, String title, String message) {
        if (activity.isFinishing()) {
            return false;
        }
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
        return true;
    }
}
