package o;

// A notification the app still has to cancel: whether one is pending, and its id.
public class PendingNotice {
    public boolean pending;
    public int id;

    public void clear() {
        pending = false;
        id = 0;
    }
}
