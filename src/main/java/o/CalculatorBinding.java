/*
 * Data-binding base for a calculator popup: it holds a custom calculator edit text, its keypad
 * view, a text for the exchanged price and the binding of an included bottom-button layout, with
 * subclasses passing the views in through the constructor.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorEditText;
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorKeyPadView;

public abstract class CalculatorBinding extends ViewDataBinding {

    @NonNull
    public final StockplusTradePopupOrderInputBottomBinding bottomButtons;

    @NonNull
    public final ForeignStockCalculatorEditText popupCalculatorEditText;

    @NonNull
    public final ForeignStockCalculatorKeyPadView keyPadView;

    @NonNull
    public final TextView popupTextExchangedPrice;

    protected CalculatorBinding(Object obj, View view, StockplusTradePopupOrderInputBottomBinding bottomButtons,
                                ForeignStockCalculatorEditText popupCalculatorEditText, ForeignStockCalculatorKeyPadView keyPadView, TextView popupTextExchangedPrice) {
        // The 1 is ViewDataBinding's count of observable local fields for this binding.
        super(obj, view, 1);
        this.bottomButtons = bottomButtons;
        // Registers the included layout's binding as a child of this one, so it follows this
        // binding's lifecycle owner and pending updates.
        setContainedBinding(bottomButtons);
        this.popupCalculatorEditText = popupCalculatorEditText;
        this.keyPadView = keyPadView;
        this.popupTextExchangedPrice = popupTextExchangedPrice;
    }
}
