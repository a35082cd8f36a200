package net.melvivio.droidx3.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import net.melvivio.droidx3.common.DroidXState;

/**
 * Stores the scan module's policy entries in shared preferences: one preference file per entry
 * name, holding key/value pairs. The names of the expiry and engine-update entries are hidden
 * strings, so reading them fails in DroidXState.
 */
public class PolicySP {
    private final Context mContext;

    public PolicySP(Context context) {
        this.mContext = context;
    }

    public void setPolicySP(String name, String key, String value) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public boolean getPolicyExpired() {
        return getPolicyExpired(DroidXState.decodeString(""));
    }

    public boolean getPolicyExpired(String strPackage) {
        return Boolean.parseBoolean(mContext.getSharedPreferences(DroidXState.decodeString(""), Context.MODE_PRIVATE)
                .getString(strPackage, null));
    }

    public boolean getPolicyEngineUpdate() {
        return Boolean.parseBoolean(mContext.getSharedPreferences(DroidXState.decodeString(""), Context.MODE_PRIVATE)
                .getString(DroidXState.decodeString(""), null));
    }
}
