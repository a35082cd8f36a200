package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_view_foreign_stock_order_detail, which binds no variables. */
public final class ViewForeignStockOrderDetailBinding extends StaticLayoutBinding {
    public ViewForeignStockOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
