package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_view_foreign_stock_order_info, which binds no variables. */
public final class ViewForeignStockOrderInfoBinding extends StaticLayoutBinding {
    public ViewForeignStockOrderInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
