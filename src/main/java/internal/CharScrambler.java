package internal;

/** Cipher step of a hidden-string decoder; the decoding is not in this build, so every call fails. */
public final class CharScrambler {
    private CharScrambler() {
    }

    public static char[] unscramble(long key, char[] chars) {
        throw new IllegalStateException("hidden string: its cipher is not in this build");
    }
}
