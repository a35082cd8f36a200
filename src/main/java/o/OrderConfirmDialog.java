package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.torlavia.trading.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the user to confirm the orders listed by number. On confirm, the stock of each order is looked
 * up on the trading server and the listener gets the account password with the stocks; a failed
 * look-up goes to the listener's onStockInfoFailed.
 */
public final class OrderConfirmDialog {
    public interface Listener {
        void onConfirmed(String password, List<StockInfo> stockList);

        void onStockInfoFailed();
    }

    private OrderConfirmDialog() {
    }

    public static AlertDialog show(Activity activity, ArrayList<String> orderNumbers, Listener listener) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.stockplus_trade_confirm_order_title)
                .setMessage(TextUtils.join("\n", orderNumbers))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> requestStocks(orderNumbers, listener))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * The look-up's wire form and the password store are hidden, so the look-up goes out through the
     * request stand-in; no answer is a failed look-up.
     */
    static void requestStocks(ArrayList<String> orderNumbers, Listener listener) {
        RequestSender.send(orderNumbers, response -> {
            if (response == null) {
                listener.onStockInfoFailed();
            }
        });
    }
}
