package app;

/** Loads a class that the code hides behind numbers; the table is not in this build, so every lookup fails. */
public final class TypeDecoder {
    private TypeDecoder() {
    }

    public static Class<?> decode(int index, int offset, char key) {
        throw new IllegalStateException("hidden class: its lookup table is not in this build");
    }
}
