package o;

/** Loads a request class that the code hides behind numbers; the table is not in this build, so every lookup fails. */
public final class HiddenRequestClasses {
    private HiddenRequestClasses() {
    }

    public static Class<?> load(char key, int index, int offset) {
        throw new IllegalStateException("hidden class: its lookup table is not in this build");
    }
}
