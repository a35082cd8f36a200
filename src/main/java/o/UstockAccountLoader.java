package o;

import android.app.Activity;

/**
 * Loads the U-stock account for a screen and hands it to the callback. The account is an object of a
 * class that the app only reaches through ClassResolver (hidden), so the load stops here.
 */
final class UstockAccountLoader {
    private UstockAccountLoader() {
    }

    static void load(Activity activity, LoadCallback callback) {
        throw new IllegalStateException("hidden: the U-stock account class is looked up by hidden numbers");
    }
}
