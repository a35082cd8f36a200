package o;

/** Cipher step of a hidden-string decoder; the decoding is not in this build, so every call fails. */
public final class PairCipher {
    private static final String HIDDEN = "hidden string: its cipher is not in this build";

    private PairCipher() {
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

    public static int nextIndex(int i, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static int indexAt(int a, int b, char key) {
        throw new IllegalStateException(HIDDEN);
    }

    public static void decode(char[] pair, char k1, char k2, char k3, char k4) {
        throw new IllegalStateException(HIDDEN);
    }

    public static void decrypt(char[] pair, char k1, char k2, char k3, char k4) {
        throw new IllegalStateException(HIDDEN);
    }

    public static void decryptPair(char[] pair, char k1, char k2, char k3, char k4) {
        throw new IllegalStateException(HIDDEN);
    }
}
