package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_view_foreign_stock_order_reservation_cancel, which binds no variables. */
public final class ViewForeignStockOrderReservationCancelBinding extends StaticLayoutBinding {
    public ViewForeignStockOrderReservationCancelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
