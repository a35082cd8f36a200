package o;

/** Decoder of MessageCallbackImpl's hidden strings: the values are hidden, so it decodes nothing. */
public final class EncodedStrings {
    private EncodedStrings() {}

    public static String decode(String encoded) {
        throw new IllegalStateException("hidden value: the string is hidden and is not decoded");
    }
}
