package o;

/** Decodes the code's encoded character tables. The strings are hidden: every call fails plainly. */
public final class CharDecoder {
    private CharDecoder() {
    }

    public static char[] decode(long key, char[] data) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }
}
