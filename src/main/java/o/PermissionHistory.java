package o;

/**
 * Whether the app has already explained a permission to the user. PermissionChecker keeps that
 * under the permission's name in the app's preference store, which only the hidden session holder
 * hands out (a class lookup by numbers), so the answer is hidden here.
 */
public final class PermissionHistory {
    private PermissionHistory() {
    }

    public static boolean wasRationaleShown(String permission) {
        throw new IllegalStateException("hidden: the preference store is reached through a hidden class lookup");
    }
}
