package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

/** Binding of stockplus_trade_dialog_pairdata_combobox: the rows' container and the footer's. */
public final class DialogPairdataComboboxBinding extends StaticLayoutBinding {
    public final LinearLayout itemContainer;
    public final FrameLayout footerContainer;

    public DialogPairdataComboboxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        itemContainer = root.findViewById(R.id.pairdata_item_container);
        footerContainer = root.findViewById(R.id.pairdata_footer_container);
    }
}
