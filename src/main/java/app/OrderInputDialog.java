package app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import o.StockPriceInfo;

/**
 * Base of the order-entry input dialogs (the quantity and amount calculator): opened with the order
 * being entered and the stock's prices, it keeps the price, quantity and amount entered so far and
 * hands the confirmed value to the input listener. The views are the subclass's layout's.
 */
public class OrderInputDialog extends Dialog {
    public static final int REQUEST_QUANTITY = 52;

    /** Told the confirmed input: a quantity with the price it was counted at, or a single value. */
    public interface InputListener {
        void onQuantityConfirmed(String quantity, long price);

        void onValueConfirmed(String value);
    }

    protected final Context hostContext;
    protected final OrderInputParams.Order order;
    protected final StockPriceInfo stock;
    protected final InputListener inputListener;
    protected final int requestCode;
    protected final long topPrice;
    protected final long bottomPrice;
    protected final long basePrice;
    protected final long maxQuantity;
    protected long price;
    protected long quantity;
    protected long amount;
    /** One toast, reused so that a new message replaces the shown one. */
    protected final Toast toast;
    protected RadioGroup radioGroup;
    protected TextView value1View;
    protected TextView title2View;
    protected TextView value2View;
    protected TextView type2View;
    protected TextView title3View;
    protected TextView value3View;
    protected TextView type3View;
    protected View keyboardLine1;
    protected View keyboardRow1;
    protected View keyboardRow2;

    public OrderInputDialog(Context context, OrderInputParams params) {
        super(context);
        this.hostContext = context;
        this.order = params.order;
        this.stock = params.stock;
        this.inputListener = params.listener;
        this.requestCode = params.requestCode;
        this.topPrice = params.topPrice;
        this.bottomPrice = params.bottomPrice;
        this.basePrice = params.basePrice;
        this.maxQuantity = params.maxQuantity;
        this.price = params.price;
        this.quantity = params.quantity;
        this.toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    /** True when the dialog enters a quantity, false when it enters a price. */
    public boolean isQuantityInput() {
        return requestCode == REQUEST_QUANTITY;
    }
}
