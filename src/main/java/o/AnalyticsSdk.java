package o;

import android.app.Application;

/** Stands in for the analytics vendor's entry point: a client per key, and the global settings. */
public final class AnalyticsSdk {
    private static final Settings SETTINGS = new Settings();
    private final String key;

    private AnalyticsSdk(String key) {
        this.key = key;
    }

    public static AnalyticsSdk forKey(String key) {
        return new AnalyticsSdk(key);
    }

    public static Settings getSettings() {
        return SETTINGS;
    }

    public TrackerClient create(Application application, String name, Object options) {
        return new TrackerClient(key, name);
    }

    public static final class Settings {
        public boolean enabled;
    }
}
