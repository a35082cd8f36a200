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

        /** Whether the ask-price list may show the Account and Trade modes; both are on until turned off. */
        static boolean accountModeEnabled = true;
        static boolean tradeModeEnabled = true;

        public static boolean isAccountModeEnabled() {
            return accountModeEnabled;
        }

        public static boolean isTradeModeEnabled() {
            return tradeModeEnabled;
        }
    }
}
