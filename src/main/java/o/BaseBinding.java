package o;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ForeignStockOrderDetailSellBuyView;

import com.torlavia.trading.foreignstock.main.order.view.ForeignStockOrderAskPriceView;

/**
 * The foreign order screen's binding: the buy, sell and modify/cancel tabs over the ask-price list
 * and the three panels (buy/sell form, modify/cancel, reserved-order cancel). A reserved order
 * changes the tab titles.
 */
public abstract class BaseBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton buyButton;
    @NonNull
    public final RadioButton cancelModifyButton;
    @NonNull
    public final RadioButton sellButton;
    @NonNull
    public final OrderRadioGroup radioGroup;
    @NonNull
    public final ForeignStockOrderAskPriceView askPriceView;
    @NonNull
    public final ModifyCancelOrderView modifyCancelView;
    @NonNull
    public final OrderDetailReservationCancelView reservationCancelView;
    @NonNull
    public final ForeignStockOrderDetailSellBuyView sellBuyView;
    @Bindable
    protected Boolean isReservation;

    protected BaseBinding(Object bindingComponent, View root, RadioButton buyButton, RadioButton cancelModifyButton,
            RadioButton sellButton, OrderRadioGroup radioGroup, ForeignStockOrderAskPriceView askPriceView,
            ModifyCancelOrderView modifyCancelView, OrderDetailReservationCancelView reservationCancelView,
            ForeignStockOrderDetailSellBuyView sellBuyView) {
        super(bindingComponent, root, 0);
        this.buyButton = buyButton;
        this.cancelModifyButton = cancelModifyButton;
        this.sellButton = sellButton;
        this.radioGroup = radioGroup;
        this.askPriceView = askPriceView;
        this.modifyCancelView = modifyCancelView;
        this.reservationCancelView = reservationCancelView;
        this.sellBuyView = sellBuyView;
    }

    public abstract void setReservation(@Nullable Boolean reservation);

    @Nullable
    public Boolean getReservation() {
        return isReservation;
    }
}
