package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.order.OrderTypeOption;

/** Binding of stockplus_trade_dialog_pairdata_combobox_item: one row showing an order type's label. */
public final class DialogPairdataComboboxItemBinding extends StaticLayoutBinding {
    public final TextView label;

    public DialogPairdataComboboxItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        label = root.findViewById(R.id.pairdata_item_label);
    }

    public void bind(OrderTypeOption.Item item) {
        label.setText(item.label);
    }
}
