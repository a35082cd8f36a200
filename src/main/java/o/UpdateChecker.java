package o;

/** The update prompt of a TradeActivity; its listener opens the store or dismisses it. */
public class UpdateChecker {
    public interface Listener {
        void openStore();

        void dismiss();
    }
}
