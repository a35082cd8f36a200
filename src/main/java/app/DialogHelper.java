package app;

/** The trading screens' dialog callbacks, as the screens name their listener type. */
public final class DialogHelper {
    private DialogHelper() {
    }

    public interface Listener {
    }
}
