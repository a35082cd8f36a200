package common;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the order-info strip (stockplus_trade_view_foreign_stock_order_info) inside the ask-price view. */
public abstract class ForeignStockOrderInfoBinding extends ViewDataBinding {
    protected ForeignStockOrderInfoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
