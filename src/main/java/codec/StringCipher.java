package codec;

// Decoder of the certificate library's hidden message strings. The values are hidden: it decodes nothing.
public final class StringCipher {
    private StringCipher() {
    }

    public static void transformBlock(char[] block, int[] key, boolean encrypt) {
        throw new IllegalStateException("hidden value: the string is hidden and is not decoded");
    }
}
