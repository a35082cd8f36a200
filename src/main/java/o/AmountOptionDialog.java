package o;

import android.app.AlertDialog;
import android.content.Context;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;

/** Picks an amount as a share of the input's largest orderable value. */
public final class AmountOptionDialog {
    private static final int[] PERCENTS = {100, 50, 25, 10};
    private final AlertDialog dialog;

    public AmountOptionDialog(Context context, QuantityInput input) {
        String[] labels = new String[PERCENTS.length];
        for (int i = 0; i < PERCENTS.length; i++) {
            labels[i] = PERCENTS[i] + "% (" + CommonUtil.formatNumber(input.maxValue * PERCENTS[i] / 100) + ")";
        }
        this.dialog = new AlertDialog.Builder(context)
                .setItems(labels, (d, which) -> input.onAmountSelected(String.valueOf(input.maxValue * PERCENTS[which] / 100)))
                .create();
    }

    /** The picker that showPicker opens; the same choices. */
    public AmountOptionDialog(Context context, QuantityInput input, byte marker) {
        this(context, input);
    }

    public void show() {
        dialog.show();
    }
}
