package app;

import android.content.Context;

/** Whether the user is logged in: the login state is kept by a hidden class, so the check stops here. */
public final class SessionChecker {
    private SessionChecker() {
    }

    public static boolean isLoggedIn(Context context) {
        throw new IllegalStateException("hidden: the login state is kept by a class that is not in this build");
    }
}
