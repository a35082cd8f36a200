package o;

/** Loads a class that the code hides behind numbers; the table is not in this build, so every lookup fails. */
public final class ClassLookup {
    private static final String HIDDEN = "hidden class: its lookup table is not in this build";

    private ClassLookup() {
    }

    public static Class<?> classFor(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static Class<?> find(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static Class<?> findClass(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static Class<?> load(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static Class<?> lookup(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static Class<?> lookupClass(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static Class<?> resolve(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static Class<?> resolveClass(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }
}
