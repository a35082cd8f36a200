package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_view_foreign_stock_calculator_key_pad, which binds no variables. */
public final class ViewForeignStockCalculatorKeyPadBinding extends StaticLayoutBinding {
    public ViewForeignStockCalculatorKeyPadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
