package app;

/** Loads a class that the code hides behind numbers; the table is not in this build, so every lookup fails. */
public final class ClassDecoder {
    private static final String HIDDEN = "hidden class: its lookup table is not in this build";

    private ClassDecoder() {
    }

    public static Class<?> decode(int index, int offset, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static Class<?> decode(int index, char key, int offset) {
        throw new IllegalStateException(HIDDEN);
    }
}
