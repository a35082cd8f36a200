package o;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of one reserved-order row (stockplus_trade_list_item_foreignstock_reservation_order). */
public abstract class ReservationOrderBinding extends ViewDataBinding {
    @NonNull
    public final View rowContainer;
    @NonNull
    public final View rowCheck;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final TextView textOrderTime;
    @NonNull
    public final TextView textOrderOption;
    @NonNull
    public final TextView textOrderPrice;
    @NonNull
    public final TextView textExchagePrice;
    @NonNull
    public final TextView textOrderState;
    @Bindable
    protected Boolean checked;
    @Bindable
    protected Object order;

    protected ReservationOrderBinding(Object bindingComponent, View root, View rowContainer, View rowCheck, CheckBox checkbox,
            TextView textOrderTime, TextView textOrderOption, TextView textOrderPrice, TextView textExchagePrice,
            TextView textOrderState) {
        super(bindingComponent, root, 0);
        this.rowContainer = rowContainer;
        this.rowCheck = rowCheck;
        this.checkbox = checkbox;
        this.textOrderTime = textOrderTime;
        this.textOrderOption = textOrderOption;
        this.textOrderPrice = textOrderPrice;
        this.textExchagePrice = textExchagePrice;
        this.textOrderState = textOrderState;
    }

    @Nullable
    public Boolean getChecked() {
        return checked;
    }

    /** Whether the order can be ticked for cancelling. */
    public abstract void setChecked(@Nullable Boolean checked);

    /** The reserved order the row shows. */
    public abstract void bind(@Nullable Object order);
}
