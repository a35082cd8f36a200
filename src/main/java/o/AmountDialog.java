package o;

/** What the amount dialogs hand back. */
public final class AmountDialog {
    private AmountDialog() {
    }

    public interface Callback {
        /** The amount chosen, as typed or picked. */
        void onAmountSelected(String text);

        /** The amount chosen and the value it sets on the paired input. */
        void onAmountSelected(String text, long siblingValue);
    }
}
