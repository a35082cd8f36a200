package o;

/** Cipher step of a hidden-string decoder; the decoding is not in this build, so every call fails. */
public final class CharCipher {
    private static final String HIDDEN = "hidden string: its cipher is not in this build";

    private CharCipher() {
    }

    public static char[] apply(long key, char[] chars) {
        throw new IllegalStateException(HIDDEN);
    }

    public static void apply(char[] block, int[] key, boolean encrypt) {
        throw new IllegalStateException(HIDDEN);
    }

    public static char[] decode(long key, char[] chars) {
        throw new IllegalStateException(HIDDEN);
    }

    public static void decrypt(char[] pair, char k1, char k2, char k3, char k4) {
        throw new IllegalStateException(HIDDEN);
    }

    public static char[] decrypt(long key, char[] chars) {
        throw new IllegalStateException(HIDDEN);
    }

    public static void process(char[] block, int[] key, boolean encrypt) {
        throw new IllegalStateException(HIDDEN);
    }

    public static char[] transform(long key, char[] chars) {
        throw new IllegalStateException(HIDDEN);
    }

    public static void transform(char[] block, int[] key, boolean encrypt) {
        throw new IllegalStateException(HIDDEN);
    }
}
