package app;

import android.content.Context;

/** The values kept for the signed-in session of a firm; a firm change clears them one key at a time. */
public final class SessionStore {
    public interface Listener {
    }

    static final String NAME = "session";

    private SessionStore() {
    }

    public static void clear(Context context, String key) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
