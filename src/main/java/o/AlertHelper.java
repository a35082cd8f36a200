package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

/**
 * Shows a message in an alert with one confirm button. It shows only from the main thread over a
 * running activity, and says whether it did, so that callers can fall back to their own dialog.
 */
public final class AlertHelper {
    private AlertHelper() {
    }

    public static boolean show(Context context, DialogInterface.OnClickListener onConfirm, String message) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()
                || Looper.myLooper() != Looper.getMainLooper()) {
            return false;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setCancelable(false)
                .show();
        return true;
    }
}
