package app;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of the order-info strip: the stock's name, code, price and change over an underline. */
public abstract class OrderInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final View underline;
    @Bindable
    protected fcl.garnetec.R.StockOrderItem stockOrderItem;

    protected OrderInfoBaseBinding(Object bindingComponent, View root, View underline) {
        super(bindingComponent, root, 0);
        this.underline = underline;
    }

    public abstract void setStockOrderItem(@Nullable fcl.garnetec.R.StockOrderItem stockOrderItem);

    @Nullable
    public fcl.garnetec.R.StockOrderItem getStockOrderItem() {
        return stockOrderItem;
    }
}
