package app;

/** Cipher steps of the hidden-string decoders; the decoding is not in this build, so every call fails. */
public final class StringCipher {
    private static final String HIDDEN = "hidden string: its cipher is not in this build";

    private StringCipher() {
    }

    public static void decrypt(char[] pair, char k1, char k2, char k3, char k4) {
        throw new IllegalStateException(HIDDEN);
    }

    public static void decode(char[] pair, char k1, char k2, char k3, char k4) {
        throw new IllegalStateException(HIDDEN);
    }

    public static void decryptBlock(char[] block, int[] key, boolean encrypt) {
        throw new IllegalStateException(HIDDEN);
    }

    public static char[] decode(long key, char[] chars) {
        throw new IllegalStateException(HIDDEN);
    }
}
