package o;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of stockplus_trade_activity_trade_password: the two password fields and the confirm button. */
public class TradePasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstPasswordText;
    @NonNull
    public final TextView secondPasswordText;
    @NonNull
    public final View confirmButton;

    public TradePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        firstPasswordText = root.findViewById(com.torlavia.trading.R.id.first_password_text);
        secondPasswordText = root.findViewById(com.torlavia.trading.R.id.second_password_text);
        confirmButton = root.findViewById(com.torlavia.trading.R.id.confirm_button);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
