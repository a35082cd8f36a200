package o;

/** The pair cipher that the code runs over its encoded strings. They are hidden: every call fails plainly. */
public final class CharPairCipher {
    private CharPairCipher() {
    }

    public static void decrypt(char[] pair, char a, char b, char c, char d) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }

    public static void decipher(char[] pair, char a, char b, char c, char d) {
        decrypt(pair, a, b, c, d);
    }
}
