package app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlavia.trading.foreignstock.main.order.view.ForeignStockOrderAskPriceView;

public abstract class ForeignStockOrderAskBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout cancelAllLayout;

    @NonNull
    public final OrderInfoBaseBinding orderInfoInclude;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LinearLayout volumeLayout;
    @NonNull
    public final LinearLayout askLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    protected ForeignStockOrderAskPriceView askPriceView;

    protected ForeignStockOrderAskBinding(Object _bindingComponent, View _root, LinearLayout contentLayout, LinearLayout cancelAllLayout, RelativeLayout rootLayout, ScrollView scrollView, LinearLayout askLayout, LinearLayout priceLayout, TextView priceText, LinearLayout volumeLayout, ImageView iconView, TextView titleText, TextView subtitleText, OrderInfoBaseBinding orderInfoInclude) {
        super(_bindingComponent, _root, 1);
        this.contentLayout = contentLayout;
        this.cancelAllLayout = cancelAllLayout;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.askLayout = askLayout;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.volumeLayout = volumeLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;

        this.orderInfoInclude = orderInfoInclude;
        setContainedBinding(this.orderInfoInclude);
    }

    public abstract void setAskPriceView(@Nullable ForeignStockOrderAskPriceView askPriceView);
}
