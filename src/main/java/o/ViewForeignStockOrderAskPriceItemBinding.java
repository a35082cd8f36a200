package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_view_foreign_stock_order_ask_price_item, which binds no variables. */
public final class ViewForeignStockOrderAskPriceItemBinding extends StaticLayoutBinding {
    public ViewForeignStockOrderAskPriceItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
