package o;

import android.content.SharedPreferences;

import com.torlavia.trading.util.tooltip.TooltipType;

/** The app's preference file with one editor kept open for writes. */
public class PreferenceStore {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /** True until the tooltip of the type is closed for the firm (TooltipPopupWindow writes false under prefix + firm key). */
    public boolean isAllowed(TooltipType type, String firmKey) {
        return prefs.getBoolean(type.getKeyPrefix() + firmKey, true);
    }
}
