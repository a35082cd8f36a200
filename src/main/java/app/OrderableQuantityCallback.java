package app;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.order.OrderManager;

/**
 * Takes the most orderable quantity that the calculator asked for (cash, credit or by order type):
 * the quantity becomes that figure, never more than the dialog's limit, and the display follows. A
 * failed request leaves the input as it was and says so.
 */
final class OrderableQuantityCallback implements OrderManager.QuantityListener {
    private final CalculatorDialog dialog;

    OrderableQuantityCallback(CalculatorDialog dialog) {
        this.dialog = dialog;
    }

    /** tag is the value of the tapped button, which the request was already made with. */
    OrderableQuantityCallback(CalculatorDialog dialog, int tag) {
        this(dialog);
    }

    @Override
    public void onOrderableQuantity(long orderable) {
        dialog.quantity = Math.min(orderable, dialog.maxQuantity);
        dialog.amount = dialog.quantity * dialog.price;
        CalculatorDialog.refresh(dialog);
    }

    @Override
    public void onFailed() {
        dialog.toast.setText(dialog.getContext().getString(R.string.stockplus_trade_orderable_quantity_failed));
        dialog.toast.show();
    }
}
