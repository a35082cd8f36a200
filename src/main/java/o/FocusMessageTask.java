/*
 * Shows a login-failure alert on the TradeActivity once it has window focus and the dialog
 * returned by access$3500 is missing or not showing. A showing dialog, or any exception during
 * that check, ends the run with no alert. The alert text is a string resource formatted with one
 * argument that decode builds from a key stream. The static seed and step counters are shared by
 * run and decode across all instances, so which branch runs depends on earlier calls.
 */
package o;

final class FocusMessageTask implements Runnable {
    private static char charMask = '\ucf1d';
    // Control-flow counters updated alongside every branch.
    private static int seed;
    private static int intMask;
    private static long longMask;
    private static int step = 1;
    private TradeActivity activity;

    FocusMessageTask(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = seed + 83;
        step = i % 128;
        show:
        {
            try {
                // Without window focus nothing else is checked or shown.
                if (!this.activity.hasWindowFocus()) {
                    return;
                }
                // A null dialog is treated like a hidden one and goes straight to the alert.
                if (TradeActivity.access$3500() == null) {
                    break show;
                }
                int j = seed + 17;
                step = j % 128;
                if (j % 2 != 0) {
                    if (!TradeActivity.access$3500().isShowing()) {
                        break show;
                    }
                } else {
                    boolean showing = TradeActivity.access$3500().isShowing();
                    // Always throws a NullPointerException, which ends the run below.
                    int length = ((Object[]) null).length;
                    if (!showing) {
                        break show;
                    }
                }
            } catch (Exception e) {
                return;
            }
            int k = seed + 29;
            step = k % 128;
            return;
        }
        try {
            DialogHelper.showAlert(this.activity, null,
                    String.format(this.activity.getString(com.torlavia.trading.R.string.stockplus_trade_login_fail),
                    decode(new char[]{}, '\u7a4f', 0,
                    new char[]{},
                    new char[]{}).intern()));
        } catch (Exception e) {
            // Failures while showing the message are ignored.
        }
    }

    /**
     * Decodes {@code data} with a key stream built from {@code keyBlock} and {@code initial}.
     */
    private static String decode(char[] keyBlock, char mask, int offset, char[] initial, char[] data) {
        // Both arrays are cloned before they are changed, so the caller's arrays keep their
        // contents.
        char[] state = (char[]) initial.clone();
        char[] block = (char[]) keyBlock.clone();
        state[0] = (char) (mask ^ state[0]);
        block[2] += (char) offset;
        int length = data.length;
        char[] output = new char[length];
        // Each output char XORs the data char with state[(index + 3) % 4] after KeyStream.advance,
        // so index 0 reads state[3] and index 1 reads state[0]; the state therefore needs four
        // entries once data is non-empty.
        for (int index = 0; index < length; index++) {
            int i = step + 53;
            seed = i % 128;
            KeyStream.advance(state, block, index);
            output[index] = (char) (int) (data[index] ^ state[(index + 3) % 4] ^ longMask ^ intMask ^ charMask);
        }
        String result = new String(output);
        int j = step + 113;
        seed = j % 128;
        if (j % 2 == 0) {
            return result;
        }
        // Deliberately throws a NullPointerException on this branch.
        ((FocusMessageTask) null).superHashCode();
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
