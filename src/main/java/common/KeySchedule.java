package common;

/** Key step of the hidden-string decoder; the key material is not in this build, so it decodes nothing. */
public final class KeySchedule {
    private KeySchedule() {
    }

    public static void advance(char[] state, char[] key, int index) {
        throw new IllegalStateException("hidden string: its key schedule is not in this build");
    }
}
