package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_view_ustock_order_popup, which binds no variables. */
public final class ViewUstockOrderPopupBinding extends StaticLayoutBinding {
    public ViewUstockOrderPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
