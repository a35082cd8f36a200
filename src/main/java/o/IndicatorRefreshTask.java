/*
 * Resets the TradingMainActivity's display: it dismisses the dialog from access$5600, calls
 * access$3600, writes decoded text into the message view and the view from access$3700, clears the
 * selection, passes null to access$3000 and calls access$5500. The steps run in that order, and an
 * exception at any step silently skips the rest. decodeChars and run share the static seed and
 * step counters, so earlier calls decide which branches are taken.
 */
package o;

import app.TradingMainActivity;
import android.widget.TextView;

public final class IndicatorRefreshTask implements Runnable {
    // Control-flow counters updated alongside every branch.
    private static int step = 1;
    private static int seed;
    private static long key = -1143096341559240544L;
    private TradingMainActivity activity;

    public IndicatorRefreshTask(TradingMainActivity activity) {
        this.activity = activity;
    }

    /**
     * XOR-decodes the characters after the first, using the first one as mask.
     */
    private static String decodeChars(char[] cArr) {
        int i = seed + 99;
        step = i % 128;
        char mask;
        int length;
        // With an odd i, cArr[0] is the mask and the output is one char shorter than the input;
        // for a four-char input the even loop branch gives output[0] = cArr[1] ^ (1 * mask) ^ key.
        if (i % 2 == 0) {
            mask = cArr[1];
            length = cArr.length >> 0;
        } else {
            mask = cArr[0];
            length = cArr.length - 1;
        }
        char[] output = new char[length];
        int index = 1;
        while (index < cArr.length) {
            int j = step + 81;
            seed = j % 128;
            if (j % 2 != 0) {
                output[index << 1] = (char) (int) ((cArr[index] & index >>> mask) * key);
                index += 29;
                continue;
            }
            // The XOR is done in long arithmetic because key is a long, and the casts keep only
            // its low 16 bits.
            output[index - 1] = (char) (int) (cArr[index] ^ index * mask ^ key);
            index++;
        }
        String result = new String(output);
        int k = step + 61;
        seed = k % 128;
        if (k % 2 != 0) {
            // Deliberately throws an ArithmeticException on this branch.
            int trap = 71 / 0;
        }
        return result;
    }

    @Override
    public final void run() {
        int i = seed + 41;
        step = i % 128;
        try {
            TradingMainActivity.access$5600(this.activity).dismiss();
            TradingMainActivity.access$3600(this.activity);
            TextView messageView = TradingMainActivity.getMessageView(this.activity);
            char[] cArr = new char[4];
            cArr[0] = '\u9b51';
            cArr[1] = '\u83df';
            cArr[2] = '\u2e2c';
            cArr[3] = '\uc97d';
            messageView.setText(decodeChars(cArr).intern());
            TradingMainActivity.access$3700(this.activity).setText(decodeChars(new char[]{}).intern());
            TradingMainActivity.clearSelection(this.activity, null);
            TradingMainActivity.access$3000(this.activity, (String) null);
            TradingMainActivity.access$5500(this.activity);
        } catch (Exception e) {
            // Returning here leaves the counters unchanged and skips every remaining view update.
            return;
        }
        int j = step + 13;
        seed = j % 128;
        if (j % 2 == 0) {
            return;
        }
        // Deliberately throws a NullPointerException on this branch.
        ((IndicatorRefreshTask) null).superHashCode();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
