package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

/** Binding of stockplus_trade_view_fragment_ustock_apply_body_item: one label/value row of an apply page's body. */
public final class ViewFragmentUstockApplyBodyItemBinding extends StaticLayoutBinding {
    private final TextView labelView;
    public final TextView valueView;

    public ViewFragmentUstockApplyBodyItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.labelView = root.findViewById(R.id.ustock_apply_body_item_label);
        this.valueView = root.findViewById(R.id.ustock_apply_body_item_value);
    }

    public void setLabel(String label) {
        this.labelView.setText(label);
    }

    public void setValue(String value) {
        this.valueView.setText(value);
    }
}
