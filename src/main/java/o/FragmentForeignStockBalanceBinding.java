package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_fragment_foreign_stock_balance, which binds no variables. */
public final class FragmentForeignStockBalanceBinding extends StaticLayoutBinding {
    public FragmentForeignStockBalanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
