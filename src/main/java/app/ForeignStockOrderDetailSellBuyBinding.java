package app;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavia.trading.foreignstock.main.order.view.ForeignStockIncrementDecrementEditText;

import o.PairDataComboBox;
import o.ViewForeignLabelWithBorderLineBinding;

/** Views and variables of the foreign order form (stockplus_trade_view_foreign_stock_order_detail_sell_buy). */
public abstract class ForeignStockOrderDetailSellBuyBinding extends ViewDataBinding {
    public final ViewForeignLabelWithBorderLineBinding availableQuantityLayout;
    public final Button buyButton;
    public final PairDataComboBox buyOrderOption;
    public final CheckBox currentPriceCheckbox;
    public final ForeignStockIncrementDecrementEditText priceEditText;
    public final ForeignStockIncrementDecrementEditText quantityEditText;
    public final Button reservationBuyButton;
    public final Button reservationSellButton;
    public final Button sellButton;
    public final PairDataComboBox sellOrderOption;
    public final TextView textExchangeMark;
    public final TextView textExchangeTotalMark;
    public final TextView textExchangedPrice;
    public final TextView textExchangedTotalPrice;
    public final TextView textNoticeCommon;
    public final TextView textNoticeGlobalOneMarket;
    public final TextView textTotalPrice;
    @Nullable
    protected Boolean isBuy;
    @Nullable
    protected Boolean isReservation;
    @Nullable
    protected Boolean isMarketPrice;

    protected ForeignStockOrderDetailSellBuyBinding(DataBindingComponent component, View root,
            ViewForeignLabelWithBorderLineBinding availableQuantityLayout, Button buyButton, PairDataComboBox buyOrderOption,
            CheckBox currentPriceCheckbox, ForeignStockIncrementDecrementEditText priceEditText,
            ForeignStockIncrementDecrementEditText quantityEditText, Button reservationBuyButton, Button reservationSellButton,
            Button sellButton, PairDataComboBox sellOrderOption, TextView textExchangeMark, TextView textExchangeTotalMark,
            TextView textExchangedPrice, TextView textExchangedTotalPrice, TextView textNoticeCommon,
            TextView textNoticeGlobalOneMarket, TextView textTotalPrice) {
        super(component, root, 1);
        this.availableQuantityLayout = availableQuantityLayout;
        setContainedBinding(availableQuantityLayout);
        this.buyButton = buyButton;
        this.buyOrderOption = buyOrderOption;
        this.currentPriceCheckbox = currentPriceCheckbox;
        this.priceEditText = priceEditText;
        this.quantityEditText = quantityEditText;
        this.reservationBuyButton = reservationBuyButton;
        this.reservationSellButton = reservationSellButton;
        this.sellButton = sellButton;
        this.sellOrderOption = sellOrderOption;
        this.textExchangeMark = textExchangeMark;
        this.textExchangeTotalMark = textExchangeTotalMark;
        this.textExchangedPrice = textExchangedPrice;
        this.textExchangedTotalPrice = textExchangedTotalPrice;
        this.textNoticeCommon = textNoticeCommon;
        this.textNoticeGlobalOneMarket = textNoticeGlobalOneMarket;
        this.textTotalPrice = textTotalPrice;
    }

    public abstract void setIsBuy(@Nullable Boolean isBuy);

    public abstract void setIsReservation(@Nullable Boolean isReservation);

    public abstract void setIsMarketPrice(@Nullable Boolean isMarketPrice);

    @Nullable
    public Boolean getIsMarketPrice() {
        return isMarketPrice;
    }
}
