package app;

/** Decodes a hidden string; the hidden text is not in this build, so every call fails. */
public final class StringDecoder {
    private static final String HIDDEN = "hidden string: not decoded in this build";

    private StringDecoder() {
    }

    public static String decode(String text) {
        throw new IllegalStateException(HIDDEN);
    }
}
