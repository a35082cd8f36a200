package o;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of the calculator popups' bottom bar (stockplus_trade_popup_order_input_bottom): confirm and close. */
public abstract class StockplusTradePopupOrderInputBottomBinding extends ViewDataBinding {
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final TextView confirmButton;

    protected StockplusTradePopupOrderInputBottomBinding(Object bindingComponent, View root, TextView closeButton, TextView confirmButton) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
    }
}
