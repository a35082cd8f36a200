package core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the foreign order confirm popup: the title (orderText), the account (cancelText),
 * stock name (valueText) and code (cancelAllText) rows, the order rows and the two buttons.
 */
public abstract class ForeignStockOrderDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView dialogButtonCancel;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final LinearLayout dialogLayoutExchangePrice;
    @NonNull
    public final LinearLayout dialogLayoutExchangeRate;
    @NonNull
    public final LinearLayout dialogLayoutOrderPrice;
    @NonNull
    public final LinearLayout dialogLayoutOrderQuantity;
    @NonNull
    public final LinearLayout dialogLayoutOrderType;
    @NonNull
    public final LinearLayout dialogLayoutOriginalOrderNumber;
    @NonNull
    public final LinearLayout dialogLayoutReservationQuantity;
    @NonNull
    public final LinearLayout dialogLayoutTotalExchangePrice;
    @NonNull
    public final LinearLayout dialogLayoutTotalPrice;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView dialogTextExchangePrice;
    @NonNull
    public final TextView dialogTextExchangeRate;
    @NonNull
    public final TextView dialogTextFirm;
    @NonNull
    public final TextView dialogTextNotice;
    @NonNull
    public final TextView dialogTextOrderOption;
    @NonNull
    public final TextView dialogTextOrderPrice;
    @NonNull
    public final TextView dialogTextOrderQuantity;
    @NonNull
    public final TextView dialogTextOrderType;
    @NonNull
    public final TextView dialogTextOriginalOrderNumber;
    @NonNull
    public final TextView dialogTextReservationQuantity;
    @NonNull
    public final TextView cancelAllText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView dialogTextTotalExchangePrice;
    @NonNull
    public final TextView dialogTextTotalPrice;
    @NonNull
    public final TextView orderText;
    @Bindable
    protected OrderDialogState orderState;

    protected ForeignStockOrderDialogBinding(Object bindingComponent, View root, TextView dialogButtonCancel, TextView confirmText, LinearLayout dialogLayoutExchangePrice, LinearLayout dialogLayoutExchangeRate, LinearLayout dialogLayoutOrderPrice, LinearLayout dialogLayoutOrderQuantity, LinearLayout dialogLayoutOrderType, LinearLayout dialogLayoutOriginalOrderNumber, LinearLayout dialogLayoutReservationQuantity, LinearLayout dialogLayoutTotalExchangePrice, LinearLayout dialogLayoutTotalPrice, TextView cancelText, TextView dialogTextExchangePrice, TextView dialogTextExchangeRate, TextView dialogTextFirm, TextView dialogTextNotice, TextView dialogTextOrderOption, TextView dialogTextOrderPrice, TextView dialogTextOrderQuantity, TextView dialogTextOrderType, TextView dialogTextOriginalOrderNumber, TextView dialogTextReservationQuantity, TextView cancelAllText, TextView valueText, TextView dialogTextTotalExchangePrice, TextView dialogTextTotalPrice, TextView orderText) {
        super(bindingComponent, root, 0);
        this.dialogButtonCancel = dialogButtonCancel;
        this.confirmText = confirmText;
        this.dialogLayoutExchangePrice = dialogLayoutExchangePrice;
        this.dialogLayoutExchangeRate = dialogLayoutExchangeRate;
        this.dialogLayoutOrderPrice = dialogLayoutOrderPrice;
        this.dialogLayoutOrderQuantity = dialogLayoutOrderQuantity;
        this.dialogLayoutOrderType = dialogLayoutOrderType;
        this.dialogLayoutOriginalOrderNumber = dialogLayoutOriginalOrderNumber;
        this.dialogLayoutReservationQuantity = dialogLayoutReservationQuantity;
        this.dialogLayoutTotalExchangePrice = dialogLayoutTotalExchangePrice;
        this.dialogLayoutTotalPrice = dialogLayoutTotalPrice;
        this.cancelText = cancelText;
        this.dialogTextExchangePrice = dialogTextExchangePrice;
        this.dialogTextExchangeRate = dialogTextExchangeRate;
        this.dialogTextFirm = dialogTextFirm;
        this.dialogTextNotice = dialogTextNotice;
        this.dialogTextOrderOption = dialogTextOrderOption;
        this.dialogTextOrderPrice = dialogTextOrderPrice;
        this.dialogTextOrderQuantity = dialogTextOrderQuantity;
        this.dialogTextOrderType = dialogTextOrderType;
        this.dialogTextOriginalOrderNumber = dialogTextOriginalOrderNumber;
        this.dialogTextReservationQuantity = dialogTextReservationQuantity;
        this.cancelAllText = cancelAllText;
        this.valueText = valueText;
        this.dialogTextTotalExchangePrice = dialogTextTotalExchangePrice;
        this.dialogTextTotalPrice = dialogTextTotalPrice;
        this.orderText = orderText;
    }

    public abstract void setOrderState(@Nullable OrderDialogState orderState);
}
