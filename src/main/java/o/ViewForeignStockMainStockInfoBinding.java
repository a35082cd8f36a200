package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_view_foreign_stock_main_stock_info, which binds no variables. */
public final class ViewForeignStockMainStockInfoBinding extends StaticLayoutBinding {
    public ViewForeignStockMainStockInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
