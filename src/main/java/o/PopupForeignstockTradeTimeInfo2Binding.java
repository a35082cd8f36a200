package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_popup_foreignstock_trade_time_info2, which binds no variables. */
public final class PopupForeignstockTradeTimeInfo2Binding extends StaticLayoutBinding {
    public PopupForeignstockTradeTimeInfo2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
