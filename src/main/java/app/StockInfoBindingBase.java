package app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Base of the stock-info header binding: the views it fills from its StockInfoItem. */
public abstract class StockInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView marketText;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView changeText;
    @NonNull
    public final ImageView changeIconView;
    @NonNull
    public final TextView changeRateText;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final TextView detailText;
    @Bindable
    protected StockInfoItem mItem;

    protected StockInfoBindingBase(Object bindingComponent, View root, TextView priceText, TextView titleText,
            TextView marketText, TextView codeText, TextView changeText, ImageView changeIconView,
            TextView changeRateText, LinearLayout detailLayout, TextView detailText) {
        super(bindingComponent, root, 0);
        this.priceText = priceText;
        this.titleText = titleText;
        this.marketText = marketText;
        this.codeText = codeText;
        this.changeText = changeText;
        this.changeIconView = changeIconView;
        this.changeRateText = changeRateText;
        this.detailLayout = detailLayout;
        this.detailText = detailText;
    }

    @Nullable
    public StockInfoItem getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable StockInfoItem item);
}
