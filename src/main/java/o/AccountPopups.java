package o;

/** The realtime-account popups' listener: told when the user cancels a popup or when it is reset after a request. */
public final class AccountPopups {
    private AccountPopups() {
    }

    public interface CancelListener {
        void onCancel();

        void onReset();
    }
}
