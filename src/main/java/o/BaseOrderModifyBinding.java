package o;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavia.trading.foreignstock.main.order.view.ForeignStockIncrementDecrementEditText;

/** Views and the hidden variable of the foreign stock order-modify dialog's layout; OrderModifyBinding binds them. */
public abstract class BaseOrderModifyBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final Button confirmButton;
    public final PairDataComboBox orderTypeComboBox;
    public final ForeignStockIncrementDecrementEditText priceEdittext;
    public final ForeignStockIncrementDecrementEditText quantityEdittext;
    public final TextView textExchangeTotalMark;
    public final TextView textExchangedPrice;
    public final TextView textExchangedTotalPrice;
    public final TextView textOriginalOrderNumber;
    public final TextView textStockCode;
    public final TextView textStockName;
    public final TextView textTotalPrice;
    @Nullable
    protected Boolean hidden;

    protected BaseOrderModifyBinding(DataBindingComponent bindingComponent, View root, ImageView closeButton,
            Button confirmButton, PairDataComboBox orderTypeComboBox, ForeignStockIncrementDecrementEditText priceEdittext,
            ForeignStockIncrementDecrementEditText quantityEdittext, TextView textExchangeTotalMark,
            TextView textExchangedPrice, TextView textExchangedTotalPrice, TextView textOriginalOrderNumber,
            TextView textStockCode, TextView textStockName, TextView textTotalPrice) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.orderTypeComboBox = orderTypeComboBox;
        this.priceEdittext = priceEdittext;
        this.quantityEdittext = quantityEdittext;
        this.textExchangeTotalMark = textExchangeTotalMark;
        this.textExchangedPrice = textExchangedPrice;
        this.textExchangedTotalPrice = textExchangedTotalPrice;
        this.textOriginalOrderNumber = textOriginalOrderNumber;
        this.textStockCode = textStockCode;
        this.textStockName = textStockName;
        this.textTotalPrice = textTotalPrice;
    }

    public abstract void setHidden(@Nullable Boolean hidden);
}
