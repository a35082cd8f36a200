package common;

/** Cipher step of a hidden-string decoder; the decoding is not in this build, so every call fails. */
public final class GridCipher {
    private static final String HIDDEN = "hidden string: its cipher is not in this build";

    private GridCipher() {
    }

    public static int rowOf(char c, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static int columnOf(char c, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static int shift(int i, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static int cellIndex(int a, int b, char key) {
        throw new IllegalStateException(HIDDEN);
    }
}
