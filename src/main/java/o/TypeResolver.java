package o;

/** Class lookup by numbers: the classes it names are hidden in this tree, so every lookup fails. */
public final class TypeResolver {
    private TypeResolver() {}

    public static Object resolve(int a, int b, char c) {
        throw new IllegalStateException("hidden class: TypeResolver.resolve(" + a + ", " + b + ", " + (int) c + ")");
    }

    public static Object resolve(int a, char b, int c) {
        throw new IllegalStateException("hidden class: TypeResolver.resolve(" + a + ", " + (int) b + ", " + c + ")");
    }
}
