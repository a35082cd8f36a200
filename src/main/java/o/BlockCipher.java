package o;

/**
 * The block cipher that the code runs over its encoded string tables. The strings are hidden: no
 * decoding is done here, every call fails with a plain exception.
 */
public final class BlockCipher {
    private BlockCipher() {
    }

    public static void process(char[] block, int[] key, boolean encrypt) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }

    public static void transform(char[] block, int[] key, boolean encrypt) {
        process(block, key, encrypt);
    }

    public static void decrypt(char[] block, int[] key, boolean encrypt) {
        process(block, key, encrypt);
    }

    public static void decryptBlock(char[] block, int[] key, boolean encrypt) {
        process(block, key, encrypt);
    }

    public static void decryptPair(char[] pair, char a, char b, char c, char d) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }
}
