package o;

/** Cipher step of a hidden-string decoder; the decoding is not in this build, so every call fails. */
public final class Scrambler {
    private static final String HIDDEN = "hidden string: its cipher is not in this build";

    private Scrambler() {
    }

    public static char[] transform(long key, char[] chars) {
        throw new IllegalStateException(HIDDEN);
    }
}
