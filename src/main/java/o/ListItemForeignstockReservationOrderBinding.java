package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_list_item_foreignstock_reservation_order, which binds no variables. */
public final class ListItemForeignstockReservationOrderBinding extends StaticLayoutBinding {
    public ListItemForeignstockReservationOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
