package o;

/** Loads a class that the code hides behind numbers; the table is not in this build, so every lookup fails. */
public final class ReflectiveLoader {
    private static final String HIDDEN = "hidden class: its lookup table is not in this build";

    private ReflectiveLoader() {
    }

    public static Class<?> loadClass(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }
}
