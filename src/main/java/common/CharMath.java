package common;

/** Cipher step of a hidden-string decoder; the decoding is not in this build, so every call fails. */
public final class CharMath {
    private static final String HIDDEN = "hidden string: its cipher is not in this build";

    private CharMath() {
    }

    public static int rank(char c, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static int position(char c, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static int shift(int i, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static int unshift(int a, int b, char key) {
        throw new IllegalStateException(HIDDEN);
    }
}
