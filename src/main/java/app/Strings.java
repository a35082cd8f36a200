package app;

/** Hidden strings of the app indicators: the code keeps them encoded and this build cannot decode them. */
public final class Strings {
    private Strings() {
    }

    public static String decode(String s) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }

    public static String convert(String s) {
        throw new IllegalStateException("hidden value: the string conversion is not in this build");
    }
}
