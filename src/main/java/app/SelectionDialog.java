package app;

/** The trading screens' list-selection callbacks, as the screens name their listener type. */
public final class SelectionDialog {
    private SelectionDialog() {
    }

    public interface Listener {
    }
}
