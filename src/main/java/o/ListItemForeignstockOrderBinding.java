package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_list_item_foreignstock_order, which binds no variables. */
public final class ListItemForeignstockOrderBinding extends StaticLayoutBinding {
    public ListItemForeignstockOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
