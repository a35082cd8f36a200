package support;

// Substring helper of the certificate classes.
public final class StringHelper {
    private StringHelper() {
    }

    public static String substring(String text, int begin, int end) {
        return text.substring(begin, end);
    }
}
