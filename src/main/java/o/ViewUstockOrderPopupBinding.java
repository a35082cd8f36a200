package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

/** Binding of stockplus_trade_view_ustock_order_popup: the U-stock order confirm popup's message, price, quantity and warning. */
public final class ViewUstockOrderPopupBinding extends StaticLayoutBinding {
    public final TextView warningText;
    public final TextView priceText;
    public final TextView priceUnitText;
    public final TextView quantityText;
    public final TextView quantityUnitText;
    private final TextView messageText;

    public ViewUstockOrderPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.warningText = root.findViewById(R.id.ustock_order_popup_warning);
        this.priceText = root.findViewById(R.id.ustock_order_popup_price);
        this.priceUnitText = root.findViewById(R.id.ustock_order_popup_price_unit);
        this.quantityText = root.findViewById(R.id.ustock_order_popup_quantity);
        this.quantityUnitText = root.findViewById(R.id.ustock_order_popup_quantity_unit);
        this.messageText = root.findViewById(R.id.ustock_order_popup_message);
    }

    public void setPriceText(String priceText) {
        this.priceText.setText(priceText);
    }

    public void setQuantityText(String quantityText) {
        this.quantityText.setText(quantityText);
    }

    public void setMessage(String message) {
        this.messageText.setText(message);
    }
}
