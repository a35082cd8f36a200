package o;

/** Class lookup by numbers: the classes it names are hidden in this tree, so every lookup fails. */
public final class RequestClassLookup {
    private RequestClassLookup() {}

    public static Object find(int a, char b, int c) {
        throw new IllegalStateException("hidden class: RequestClassLookup.find(" + a + ", " + (int) b + ", " + c + ")");
    }

    public static Object lookup(int a, char b, int c) {
        throw new IllegalStateException("hidden class: RequestClassLookup.lookup(" + a + ", " + (int) b + ", " + c + ")");
    }
}
