package o;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_activity_trade_password: the two password fields and the confirm button. */
public abstract class TradePasswordBinding extends StaticLayoutBinding {
    @NonNull
    public final TextView firstPasswordText;
    @NonNull
    public final TextView secondPasswordText;
    @NonNull
    public final View confirmButton;

    protected TradePasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        firstPasswordText = root.findViewById(com.torlavia.trading.R.id.first_password_text);
        secondPasswordText = root.findViewById(com.torlavia.trading.R.id.second_password_text);
        confirmButton = root.findViewById(com.torlavia.trading.R.id.confirm_button);
    }
}
