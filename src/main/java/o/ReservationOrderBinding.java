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
 * Binding of one reserved-order row (stockplus_trade_list_item_foreignstock_reservation_order): the
 * buy/sell title and the order's texts, bound from isBuy and order, and the texts the adapter fills.
 */
public abstract class ReservationOrderBinding extends ViewDataBinding {
    @NonNull
    public final View rowContainer;
    @NonNull
    public final FrameLayout rowCheck;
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
    @NonNull
    public final TextView mTextTitle;
    @Bindable
    @Nullable
    protected Boolean mIsBuy;
    @Bindable
    @Nullable
    protected Object mOrder;

    protected ReservationOrderBinding(Object bindingComponent, View root, CheckBox checkbox, FrameLayout checkboxLayout,
            TextView exchangePrice, TextView orderOption, TextView orderPrice, TextView orderState, TextView orderTime,
            TextView title) {
        super(bindingComponent, root, 0);
        this.rowContainer = root;
        this.rowCheck = checkboxLayout;
        this.checkbox = checkbox;
        this.textOrderTime = orderTime;
        this.textOrderOption = orderOption;
        this.textOrderPrice = orderPrice;
        this.textExchagePrice = exchangePrice;
        this.textOrderState = orderState;
        this.mTextTitle = title;
    }

    public abstract void setIsBuy(@Nullable Boolean isBuy);

    public abstract void setOrder(@Nullable Object order);

    /** The adapter's name for isBuy: whether the reserved order is a buy. */
    @Nullable
    public Boolean getChecked() {
        return mIsBuy;
    }

    public void setChecked(@Nullable Boolean checked) {
        setIsBuy(checked);
    }

    /** The adapter's name for setOrder. */
    public void bind(@Nullable Object order) {
        setOrder(order);
    }
}
