package o;

import android.content.SharedPreferences;

/** Holds the preferences a firm manager keeps its saved values in. */
public class PreferenceHolder {
    public final SharedPreferences preferences;

    public PreferenceHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
