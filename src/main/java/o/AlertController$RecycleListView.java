package o;

/** Holds a listener type under the library-like name that the main screens implement. */
public final class AlertController$RecycleListView {
    private AlertController$RecycleListView() {
    }

    /** A screen-level listener; nothing in the code calls a member of it. */
    public interface INotificationSideChannel {
    }
}
