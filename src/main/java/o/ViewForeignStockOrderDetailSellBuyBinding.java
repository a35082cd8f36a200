package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_view_foreign_stock_order_detail_sell_buy, which binds no variables. */
public final class ViewForeignStockOrderDetailSellBuyBinding extends StaticLayoutBinding {
    public ViewForeignStockOrderDetailSellBuyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
