package o;

/** Cipher step of a hidden-string decoder; the decoding is not in this build, so every call fails. */
public final class KeyStream {
    private static final String HIDDEN = "hidden string: its cipher is not in this build";

    private KeyStream() {
    }

    public static void advance(char[] key, char[] state, int index) {
        throw new IllegalStateException(HIDDEN);
    }
}
