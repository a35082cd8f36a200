package o;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;

// Asks for the storage permission the certificate screens need; keeps the dialog so a screen can close it.
public final class PermissionHelper {
    public static AlertDialog dialog;

    public static void checkPermissions(final Activity activity) {
        if (Build.VERSION.SDK_INT < 23 || Build.VERSION.SDK_INT > 29
                || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setMessage(com.torlavia.trading.R.string.stockplus_trade_certification_permission_storage)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, which) -> activity.requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0))
                .show();
    }
}
