package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_dialog_foreign_stock_order_modify, which binds no variables. */
public final class DialogForeignStockOrderModifyBinding extends StaticLayoutBinding {
    public DialogForeignStockOrderModifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
