package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

/**
 * Asks the user to update the app: title, message, a confirm button (its text, or OK) and a
 * cancel button (its text, or Cancel); the listener hears which one was chosen.
 */
public class UpdateDialog {
    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    /** The same two answers, under the name the menu popup implements. */
    public interface DialogListener extends Listener {
    }

    private final AlertDialog dialog;

    public UpdateDialog(Activity activity, String title, String message, String cancelText,
            String confirmText, boolean cancelable, Listener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(TextUtils.isEmpty(confirmText) ? activity.getString(android.R.string.ok) : confirmText,
                        (d, which) -> listener.onConfirm())
                .setNegativeButton(TextUtils.isEmpty(cancelText) ? activity.getString(android.R.string.cancel) : cancelText,
                        (d, which) -> listener.onCancel())
                .setOnCancelListener(d -> listener.onCancel());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
