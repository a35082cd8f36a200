/*
 * Data-binding holder for the foreign stock order calculator popup, exposing its input field, key
 * pad and an included bottom button row. A generated subclass passes in the inflated views and
 * keeps them in the final fields.
 */
package app;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorEditText;
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorKeyPadView;

import o.StockplusTradePopupOrderInputBottomBinding;

public abstract class ForeignStockCalculatorBinding extends ViewDataBinding {
    @NonNull
    public final StockplusTradePopupOrderInputBottomBinding buttons;
    @NonNull
    public final ForeignStockCalculatorKeyPadView keyPad;
    @NonNull
    public final ForeignStockCalculatorEditText popupCalculatorEditText;

    protected ForeignStockCalculatorBinding(Object bindingComponent, View view, StockplusTradePopupOrderInputBottomBinding read, ForeignStockCalculatorEditText foreignStockCalculatorEditText, ForeignStockCalculatorKeyPadView foreignStockCalculatorKeyPadView) {
        // The 1 is the number of local observable fields this binding tracks.
        super(bindingComponent, view, 1);
        this.buttons = read;
        // Registers the included buttons binding as contained in this one, so it is tied to this
        // binding.
        setContainedBinding(read);
        this.popupCalculatorEditText = foreignStockCalculatorEditText;
        this.keyPad = foreignStockCalculatorKeyPadView;
    }
}
