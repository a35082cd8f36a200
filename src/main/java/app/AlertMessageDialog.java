package app;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

/** A message with one button (positive) or two (positive, negative); the listener hears the choice. */
public class AlertMessageDialog {
    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    private final AlertDialog dialog;

    public AlertMessageDialog(Activity activity, String title, String message, String positiveText, Listener listener, byte unused) {
        this(activity, title, message, positiveText, null, false, listener);
    }

    public AlertMessageDialog(Activity activity, String title, String message, String positiveText,
            String negativeText, boolean cancelable, Listener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, (d, which) -> listener.onConfirm())
                .setOnCancelListener(d -> listener.onCancel());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, (d, which) -> listener.onCancel());
        }
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }
}
