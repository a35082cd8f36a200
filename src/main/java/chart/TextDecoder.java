package chart;

/** Decodes a hidden string; the hidden text is not in this build, so every call fails. */
public final class TextDecoder {
    private static final String HIDDEN = "hidden string: not decoded in this build";

    private TextDecoder() {
    }

    public static String decode(String text) {
        throw new IllegalStateException(HIDDEN);
    }
}
