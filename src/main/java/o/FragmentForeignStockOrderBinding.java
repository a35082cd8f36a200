package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_fragment_foreign_stock_order, which binds no variables. */
public final class FragmentForeignStockOrderBinding extends StaticLayoutBinding {
    public FragmentForeignStockOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
