package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_popup_ustock_conclusion_detail: one label and its value. */
public final class PopupUstockConclusionDetailBinding extends StaticLayoutBinding {
    private final TextView labelView;
    private final TextView valueView;

    public PopupUstockConclusionDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        labelView = root.findViewById(com.torlavia.trading.R.id.ustock_conclusion_detail_label);
        valueView = root.findViewById(com.torlavia.trading.R.id.ustock_conclusion_detail_value);
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }
}
