package o;

// Key-stream step of the hidden-string decoders (TextDecodeAction). The strings are hidden: it decodes nothing.
public final class KeyStreamMixer {
    private KeyStreamMixer() {
    }

    public static void mix(char[] keyBlock, char[] ivBlock, int index) {
        throw new IllegalStateException("hidden value: the string is hidden and is not decoded");
    }
}
