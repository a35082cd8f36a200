package app;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorEditText;
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorKeyPadView;

public abstract class ForeignStockCalculatorBinding extends ViewDataBinding {
    @NonNull
    public final ContainedLayoutBinding contained;
    @NonNull
    public final ForeignStockCalculatorKeyPadView calculatorKeyPad;
    @NonNull
    public final ForeignStockCalculatorEditText calculatorEditText;

    protected ForeignStockCalculatorBinding(Object bindingComponent, View view, ContainedLayoutBinding read, ForeignStockCalculatorEditText foreignStockCalculatorEditText, ForeignStockCalculatorKeyPadView foreignStockCalculatorKeyPadView) {
        // One local field slot, and the contained layout binding is the only field set up here.
        super(bindingComponent, view, 1);
        this.contained = read;
        // Links the included binding to this one so its pending bindings run together with this
        // binding's.
        setContainedBinding(read);
        this.calculatorEditText = foreignStockCalculatorEditText;
        this.calculatorKeyPad = foreignStockCalculatorKeyPadView;
    }
}
