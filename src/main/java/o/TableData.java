package o;

/** The rows of a table whose tapped row PageViewTracker posts on MessageSender. */
public final class TableData {
    private TableData() {
    }

    /** One row of the table. */
    public static class Entry {
    }
}
