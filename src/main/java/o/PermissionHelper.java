package o;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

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
        final AlertDialog shown = dialog;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) {
                if (a != activity) {
                    return;
                }
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                if (dialog == shown) {
                    dialog = null;
                }
                shown.dismiss();
            }
        });
    }
}
