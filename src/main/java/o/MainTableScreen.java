package o;

/** The main table screen, whose state MainTableBinding binds. */
public class MainTableScreen {
    /** The state the screen's binding shows; no caller reads a member of it. */
    public static class ViewModel {
    }
}
