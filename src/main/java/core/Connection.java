package core;

/**
 * One trading connection as the dispatcher's tasks hold it: it stays open until it is closed, and
 * the tasks that run on a timer act only while it is open.
 */
public class Connection {
    private volatile boolean open = true;

    public boolean isOpen() {
        return this.open;
    }

    public void close() {
        this.open = false;
    }
}
