package o;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows a plain alert with an OK button over a screen. */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void showAlert(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
