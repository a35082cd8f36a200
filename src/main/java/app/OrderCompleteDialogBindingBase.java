package app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import o.OrderResponse;

/** Binding of the foreign order result popup (stockplus_trade_dialog_foreign_stock_order_complete). */
public abstract class OrderCompleteDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final LinearLayout dialogLayoutOrderNumber;
    /** The account number. */
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final TextView dialogTextFirm;
    /** The order number. */
    @NonNull
    public final TextView exchangeName;
    /** The stock name. */
    @NonNull
    public final TextView mboundView4;
    /** The title ("매수 주문 완료"). */
    @NonNull
    public final TextView orderNumberText;
    @Bindable
    protected OrderResponse orderResponse;

    protected OrderCompleteDialogBindingBase(Object bindingComponent, View root, TextView confirmButton,
            LinearLayout dialogLayoutOrderNumber, TextView buttonText, TextView dialogTextFirm, TextView exchangeName,
            TextView mboundView4, TextView orderNumberText) {
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.dialogLayoutOrderNumber = dialogLayoutOrderNumber;
        this.buttonText = buttonText;
        this.dialogTextFirm = dialogTextFirm;
        this.exchangeName = exchangeName;
        this.mboundView4 = mboundView4;
        this.orderNumberText = orderNumberText;
    }

    public abstract void setOrderResponse(@Nullable OrderResponse orderResponse);
}
