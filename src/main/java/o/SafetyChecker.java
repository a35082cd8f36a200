package o;

/**
 * Stands in for the tamper check of the protection runtime that every screen runs in onCreate;
 * that runtime is not in this build, so there is nothing to check against.
 */
public final class SafetyChecker {
    private SafetyChecker() {
    }

    public static void check() {
    }
}
