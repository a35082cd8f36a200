package o;

/** Checks on the upload start the server answers with. */
public final class StartCheck {
    private StartCheck() {
    }

    /** True when the server gave a start to upload the bytes to. */
    public static boolean matches(StartInfo start) {
        return start != null;
    }
}
