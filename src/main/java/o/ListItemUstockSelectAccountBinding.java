package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_list_item_ustock_select_account, which binds no variables. */
public final class ListItemUstockSelectAccountBinding extends StaticLayoutBinding {
    public ListItemUstockSelectAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
