package o;

/** Decodes hidden strings of the chart renderers: their text is not in this build, so each call fails. */
public final class TextCipher {
    private TextCipher() {
    }

    public static String decode(String text) {
        throw new IllegalStateException("hidden string: not decoded in this build");
    }
}
