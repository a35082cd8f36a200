package o;

// State step of the hidden-string decoders (DecodeCancelTask). The strings are hidden: it decodes nothing.
public final class CipherState {
    private CipherState() {
    }

    public static void advance(char[] table, char[] buffer, int index) {
        throw new IllegalStateException("hidden value: the string is hidden and is not decoded");
    }
}
