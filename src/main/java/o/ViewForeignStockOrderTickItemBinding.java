package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_view_foreign_stock_order_tick_item, which binds no variables. */
public final class ViewForeignStockOrderTickItemBinding extends StaticLayoutBinding {
    public ViewForeignStockOrderTickItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
