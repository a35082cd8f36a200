package app;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding base of an order row: its check box, texts and title, and the order and side it shows. */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final CheckBox checkbox;
    public final FrameLayout checkboxLayout;
    public final TextView mTextExchangePrice;
    public final TextView mTextOrderOption;
    public final TextView mTextOrderPrice;
    public final TextView mTextOrderState;
    public final TextView mTextOrderTime;
    public final TextView mTextTitle;
    @Nullable
    protected Boolean mIsBuy;
    @Nullable
    protected Object mOrder;

    protected ViewBindingBase(Object bindingComponent, View root, CheckBox checkbox, FrameLayout checkboxLayout,
            TextView exchangePrice, TextView orderOption, TextView orderPrice, TextView orderState, TextView orderTime,
            TextView title) {
        super(bindingComponent, root, 0);
        this.checkbox = checkbox;
        this.checkboxLayout = checkboxLayout;
        this.mTextExchangePrice = exchangePrice;
        this.mTextOrderOption = orderOption;
        this.mTextOrderPrice = orderPrice;
        this.mTextOrderState = orderState;
        this.mTextOrderTime = orderTime;
        this.mTextTitle = title;
    }

    public abstract void setIsBuy(@Nullable Boolean isBuy);

    public abstract void setOrder(@Nullable Object order);
}
