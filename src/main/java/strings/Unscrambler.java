package strings;

/** Decodes a hidden string; the hidden text is not in this build, so every call fails. */
public final class Unscrambler {
    private static final String HIDDEN = "hidden string: not decoded in this build";

    private Unscrambler() {
    }

    public static String unscramble(String text) {
        throw new IllegalStateException(HIDDEN);
    }
}
