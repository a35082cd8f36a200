/*
 * Checks a set of permissions against an activity once, in the constructor. It collects the denied
 * ones into deniedPermissions and sums up in rationaleState whether a rationale applies. For each
 * denied permission whose rationale should be shown, it writes true under the permission's name to
 * a PreferenceStore obtained by reflection. A null or empty array leaves the state at 0 and
 * deniedPermissions null.
 */
package o;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

public final class PermissionChecker {

    /**
     * Stays null when every permission is granted or the input is null or empty.
     */
    public String[] deniedPermissions;

    // 0: all granted, 1: denied, 2: rationale should be shown, 3: denied without rationale
    public int rationaleState;

    private boolean storageOrPhoneRequested = false;

    public PermissionChecker(Activity activity, String[] permissions) {
        try {
            if (permissions == null) {
                return;
            }
            if (permissions.length == 0) {
                return;
            }
            ArrayList noPermissions = new ArrayList();
            ArrayList mustExplainPermissions = new ArrayList();
            ArrayList anyNeverAskAgain = new ArrayList();
            this.rationaleState = 0;
            for (int i = 0; i < permissions.length; i++) {
                // checkSelfPermission returns 0 for granted; any other result counts as denied.
                if (ActivityCompat.checkSelfPermission(activity, permissions[i]) != 0) {
                    noPermissions.add(permissions[i]);
                    boolean mustExplain = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
                    mustExplainPermissions.add(mustExplain);
                    anyNeverAskAgain.add(NavItemSelectedListener.notify(permissions[i]));
                    // The check spans every denied permission so far. Example: A without rationale
                    // and without a true notify result gives 1; then B with rationale gives 2;
                    // then C without rationale takes the else branch and gives 3. Because both
                    // lists only grow and values below 3 are the only ones rewritten, the state
                    // never drops back to 1 and stays at 3 once reached.
                    if (!mustExplainPermissions.contains(Boolean.TRUE) && !anyNeverAskAgain.contains(Boolean.TRUE)) {
                        this.rationaleState = 1;
                    } else if (this.rationaleState < 3) {
                        if (mustExplain) {
                            this.rationaleState = 2;
                        } else {
                            this.rationaleState = 3;
                        }
                    }
                    if (!storageOrPhoneRequested) {
                        if ("android.permission.READ_PHONE_STATE".equals(permissions[i])) {
                            this.storageOrPhoneRequested = true;
                        } else if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permissions[i])) {
                            this.storageOrPhoneRequested = true;
                        }
                    }
                }
            }
            // Flags are saved only for states 2 and 3, and only for permissions whose own
            // rationale flag is true.
            if (this.rationaleState > 1) {
                // Index i lines up across noPermissions and mustExplainPermissions because both
                // get exactly one entry per denied permission.
                for (int i = 0; i < noPermissions.size(); i++) {
                    if ((Boolean) mustExplainPermissions.get(i)) {
                        String permission = (String) noPermissions.get(i);
                        Object storeHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getField("cancelAll").get(null);
                        PreferenceStore store;
                        try {
                            store = (PreferenceStore) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                    .getMethod("cancelAll", null).invoke(storeHolder, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // commit writes synchronously, so the flag is stored before the
                        // constructor returns.
                        store.editor.putBoolean(permission, true);
                        store.editor.commit();
                    }
                }
            }
            if (!noPermissions.isEmpty()) {
                this.deniedPermissions = (String[]) noPermissions.toArray(new String[0]);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final boolean hasDeniedPermissions() {
        boolean z;
        // Every denied permission sets the state to 1, 2 or 3, so this is true exactly when at
        // least one permission was denied.
        if (this.rationaleState != 0) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
