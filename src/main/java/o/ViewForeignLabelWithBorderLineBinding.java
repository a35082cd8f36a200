package o;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

/** Binding of stockplus_trade_view_foreign_label_with_border_line, which binds no variables. */
public final class ViewForeignLabelWithBorderLineBinding extends StaticLayoutBinding {
    public final TextView leftLabel;
    public final TextView subLabel;
    public final TextView rightLabel;
    public final Button fillButton;

    public ViewForeignLabelWithBorderLineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        leftLabel = root.findViewById(R.id.left_label);
        subLabel = root.findViewById(R.id.sub_label);
        rightLabel = root.findViewById(R.id.right_label);
        fillButton = root.findViewById(R.id.fill_button);
    }
}
