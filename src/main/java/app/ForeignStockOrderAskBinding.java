/*
 * Abstract base for the order ask screen's binding: it holds the ask-price, tick and
 * account/trade/default mode views and an included order-info binding as public fields, plus a
 * bindable ask-price view that only a subclass's setter can assign. The constructor receives every
 * view already looked up, so a concrete subclass must map the layout first and then pass the views
 * in. The included binding is registered as a child here, so it is driven by this binding's
 * pending-binding pass.
 */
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
    public final LinearLayout orderInfoContainer;

    @NonNull
    public final LinearLayout askPriceContentView;

    @NonNull
    public final OrderInfoBaseBinding orderInfoBinding;

    @NonNull
    public final LinearLayout tickContentView;

    @NonNull
    public final TextView accountModeButton;

    @NonNull
    public final LinearLayout viewModeHoldingRate;
    @NonNull
    public final LinearLayout tickContainerView;

    @NonNull
    public final RelativeLayout askPriceMode;

    @NonNull
    public final ScrollView askPriceScrollview;

    @NonNull
    public final ImageView refreshButton;

    @NonNull
    public final TextView tradeModeButton;

    @NonNull
    public final TextView defaultModeButton;

    /**
     * Written only through the abstract setAskPriceView, so the concrete subclass decides how a
     * new value marks the binding dirty.
     */
    @Bindable
    protected ForeignStockOrderAskPriceView askPriceView;

    /**
     * The order of the parameters differs from the order of the fields, so a subclass must pass
     * each mapped view in this parameter order, not in field order.
     */
    protected ForeignStockOrderAskBinding(Object _bindingComponent, View _root, LinearLayout orderInfoContainer, LinearLayout askPriceContentView, RelativeLayout askPriceMode, ScrollView askPriceScrollview, LinearLayout tickContainerView, LinearLayout tickContentView, TextView accountModeButton, LinearLayout viewModeHoldingRate, ImageView refreshButton, TextView tradeModeButton, TextView defaultModeButton, OrderInfoBaseBinding orderInfoBinding) {
        // The value 1 reserves one slot for an observed local field in the data binding base
        // class; the other bases in this document pass 0.
        super(_bindingComponent, _root, 1);
        this.orderInfoContainer = orderInfoContainer;
        this.askPriceContentView = askPriceContentView;
        this.askPriceMode = askPriceMode;
        this.askPriceScrollview = askPriceScrollview;
        this.tickContainerView = tickContainerView;
        this.tickContentView = tickContentView;
        this.accountModeButton = accountModeButton;
        this.viewModeHoldingRate = viewModeHoldingRate;
        this.refreshButton = refreshButton;
        this.tradeModeButton = tradeModeButton;
        this.defaultModeButton = defaultModeButton;

        this.orderInfoBinding = orderInfoBinding;
        // The included binding is assigned before it is registered, because setContainedBinding
        // links the stored instance to this binding as its container.
        setContainedBinding(this.orderInfoBinding);
    }

    /**
     * Implemented by a subclass, which stores the value and schedules a rebind.
     */
    public abstract void setAskPriceView(@Nullable ForeignStockOrderAskPriceView askPriceView);
}
