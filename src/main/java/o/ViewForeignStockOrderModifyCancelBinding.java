package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_view_foreign_stock_order_modify_cancel, which binds no variables. */
public final class ViewForeignStockOrderModifyCancelBinding extends StaticLayoutBinding {
    public ViewForeignStockOrderModifyCancelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
