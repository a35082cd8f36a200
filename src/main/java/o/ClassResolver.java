package o;

/** Loads a class that the code hides behind numbers; the table is not in this build, so every lookup fails. */
public final class ClassResolver {
    private static final String HIDDEN = "hidden class: its lookup table is not in this build";

    private ClassResolver() {
    }

    public static Class<?> resolve(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static Class<?> resolve(int index, char key, int offset) {
        throw new IllegalStateException(HIDDEN);
    }

    public static Class<?> classFor(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static Class<?> findClass(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static Class<?> reflectClass(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static Class<?> resolveClass(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static Class<?> INotificationSideChannel$Default(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }
}
