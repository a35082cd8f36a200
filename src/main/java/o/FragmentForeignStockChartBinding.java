package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_fragment_foreign_stock_chart, which binds no variables. */
public final class FragmentForeignStockChartBinding extends StaticLayoutBinding {
    public FragmentForeignStockChartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
