package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_activity_setting_foreign_stock, which binds no variables. */
public final class ActivitySettingForeignStockBinding extends StaticLayoutBinding {
    public ActivitySettingForeignStockBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
