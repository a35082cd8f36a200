package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_dialog_foreign_stock_order_complete, which binds no variables. */
public final class DialogForeignStockOrderCompleteBinding extends StaticLayoutBinding {
    public DialogForeignStockOrderCompleteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
