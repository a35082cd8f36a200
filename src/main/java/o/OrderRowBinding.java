package o;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of TradeOrderBinding, an order row with a check box, its side (buy or sell), time, option,
 * price and exchanged price. The tree names it OrderItemBinding, as it does the order result item's
 * binding, so it stands here under its own name.
 */
public abstract class OrderRowBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final FrameLayout checkboxLayout;
    @NonNull
    public final TextView textExchagePrice;
    @NonNull
    public final TextView textOrderOption;
    @NonNull
    public final TextView textOrderPrice;
    @NonNull
    public final TextView textOrderTime;
    @NonNull
    public final TextView textOrderType;
    @Bindable
    protected Boolean isBuy;
    @Bindable
    protected Object data;

    protected OrderRowBinding(Object bindingComponent, View root, CheckBox checkbox, FrameLayout checkboxLayout,
            TextView textExchagePrice, TextView textOrderOption, TextView textOrderPrice, TextView textOrderTime,
            TextView textOrderType) {
        super(bindingComponent, root, 0);
        this.checkbox = checkbox;
        this.checkboxLayout = checkboxLayout;
        this.textExchagePrice = textExchagePrice;
        this.textOrderOption = textOrderOption;
        this.textOrderPrice = textOrderPrice;
        this.textOrderTime = textOrderTime;
        this.textOrderType = textOrderType;
    }

    public abstract void setIsBuy(@Nullable Boolean isBuy);

    public abstract void setData(@Nullable Object data);
}
