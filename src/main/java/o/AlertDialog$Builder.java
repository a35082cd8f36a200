package o;

/** Holds the search callback under the library-like name that the screens implement. */
public final class AlertDialog$Builder {
    private AlertDialog$Builder() {
    }

    /** Takes a master-data search's result (see AlertDialogBuilder.SearchCallback). */
    public interface cancel extends AlertDialogBuilder.SearchCallback {
    }
}
