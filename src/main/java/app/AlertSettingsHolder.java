package app;

/** Whether the trading alerts are on; while they are off, the hub relays no alert packets. */
public final class AlertSettingsHolder {
    public static final Settings settings = new Settings();

    private AlertSettingsHolder() {
    }

    public static final class Settings {
        static boolean enabled = true;

        public static boolean isEnabled() {
            return enabled;
        }
    }
}
