package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_view_foreign_stock_calculator_edit_text, which binds no variables. */
public final class ViewForeignStockCalculatorEditTextBinding extends StaticLayoutBinding {
    public ViewForeignStockCalculatorEditTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
