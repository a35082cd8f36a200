package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_activity_foreign_stock_main, which binds no variables. */
public final class ActivityForeignStockMainBinding extends StaticLayoutBinding {
    public ActivityForeignStockMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
