package ui;

/** Loads a class that the code hides behind numbers; the table is not in this build, so every lookup fails. */
public final class ReflectionHelper {
    private static final String HIDDEN = "hidden class: its lookup table is not in this build";

    private ReflectionHelper() {
    }

    public static Class<?> resolveClass(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }
}
