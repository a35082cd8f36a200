package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

/** The permission notice: a title, a message and a positive and (when given) a negative button. */
public class PermissionDialog extends AlertDialog {
    /** Hears which button was pressed. */
    public interface Listener {
        void onPositive();

        void onNegative();
    }

    public PermissionDialog(Activity activity, String title, String message, String positiveText,
            String negativeText, boolean cancelable, Listener listener) {
        super(activity);
        setTitle(title);
        setMessage(message);
        setCancelable(cancelable);
        setButton(BUTTON_POSITIVE, positiveText, (dialog, which) -> listener.onPositive());
        if (!TextUtils.isEmpty(negativeText)) {
            setButton(BUTTON_NEGATIVE, negativeText, (dialog, which) -> listener.onNegative());
        }
    }
}
