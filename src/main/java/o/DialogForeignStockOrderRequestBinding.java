package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_dialog_foreign_stock_order_request, which binds no variables. */
public final class DialogForeignStockOrderRequestBinding extends StaticLayoutBinding {
    public DialogForeignStockOrderRequestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
