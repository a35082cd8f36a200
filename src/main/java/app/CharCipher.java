package app;

/** Cipher step of a hidden-string decoder; the decoding is not in this build, so every call fails. */
public final class CharCipher {
    private static final String HIDDEN = "hidden string: its cipher is not in this build";

    private CharCipher() {
    }

    public static void decrypt(char[] pair, char k1, char k2, char k3, char k4) {
        throw new IllegalStateException(HIDDEN);
    }

    public static char[] decrypt(long key, char[] chars) {
        throw new IllegalStateException(HIDDEN);
    }
}
