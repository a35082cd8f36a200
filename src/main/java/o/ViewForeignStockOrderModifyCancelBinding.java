package o;

import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

/** Binding of stockplus_trade_view_foreign_stock_order_modify_cancel: the open-order list and its modify and cancel buttons. */
public final class ViewForeignStockOrderModifyCancelBinding extends StaticLayoutBinding {
    public final ListView orderList;
    public final Button modify;
    public final Button cancel;

    public ViewForeignStockOrderModifyCancelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        orderList = root.findViewById(R.id.order_list);
        modify = root.findViewById(R.id.modify);
        cancel = root.findViewById(R.id.cancel);
    }

    public void setAdapter(ListAdapter adapter) {
        orderList.setAdapter(adapter);
    }
}
