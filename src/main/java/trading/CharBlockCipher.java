package trading;

/** Block step of the hidden-string decoder; its key table is not in this build, so it decodes nothing. */
public final class CharBlockCipher {
    private CharBlockCipher() {
    }

    public static void process(char[] block, int[] table, boolean encrypt) {
        throw new IllegalStateException("hidden string: its block cipher key is not in this build");
    }
}
