package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_popup_foreignstock_trade_time_info2: the trade-time notice's message. */
public final class PopupForeignstockTradeTimeInfo2Binding extends StaticLayoutBinding {
    public PopupForeignstockTradeTimeInfo2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setMessage(String message) {
        ((android.widget.TextView) getRoot().findViewById(com.torlavia.trading.R.id.trade_time_info_message)).setText(message);
    }
}
