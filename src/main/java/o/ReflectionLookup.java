package o;

/** Loads a class that the code hides behind numbers; the table is not in this build, so every lookup fails. */
public final class ReflectionLookup {
    private static final String HIDDEN = "hidden class: its lookup table is not in this build";

    private ReflectionLookup() {
    }

    public static Class<?> find(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static Class<?> lookup(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }
}
