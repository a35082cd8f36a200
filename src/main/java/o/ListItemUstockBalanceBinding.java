package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_list_item_ustock_balance, which binds no variables. */
public final class ListItemUstockBalanceBinding extends StaticLayoutBinding {
    public ListItemUstockBalanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
