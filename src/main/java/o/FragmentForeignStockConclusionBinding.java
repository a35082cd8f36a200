package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_fragment_foreign_stock_conclusion, which binds no variables. */
public final class FragmentForeignStockConclusionBinding extends StaticLayoutBinding {
    public FragmentForeignStockConclusionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
