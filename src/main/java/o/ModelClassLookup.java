package o;

/** Class lookup by numbers: the classes it names are hidden in this tree, so every lookup fails. */
public final class ModelClassLookup {
    private ModelClassLookup() {}

    public static Object find(int a, int b, char c) {
        throw new IllegalStateException("hidden class: ModelClassLookup.find(" + a + ", " + b + ", " + (int) c + ")");
    }
}
