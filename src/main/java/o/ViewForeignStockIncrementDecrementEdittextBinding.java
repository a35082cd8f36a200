package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_view_foreign_stock_increment_decrement_edittext, which binds no variables. */
public final class ViewForeignStockIncrementDecrementEdittextBinding extends StaticLayoutBinding {
    public ViewForeignStockIncrementDecrementEdittextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
