/*
 * Holds the views of a price-entry layout: three radio buttons in a segment control, an ask-price
 * view, and info, summary and detail layouts. It also holds one bindable Boolean. The view
 * references are fixed at construction. The flag changes only through the abstract setFlag, which
 * a concrete subclass implements.
 */
package o;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlavia.trading.foreignstock.main.order.view.ForeignStockOrderAskPriceView;

public abstract class ForeignStockPriceBinding extends ViewDataBinding
{
    @Bindable
    protected Boolean flag;
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final RadioButton thirdRadio;
    @NonNull
    public final SegmentLayout segmentLayout;
    @NonNull
    public final ForeignStockOrderAskPriceView askPriceView;
    @NonNull
    public final OrderInfoLayout orderInfoLayout;
    @NonNull
    public final OrderSummaryLayout orderSummaryLayout;
    @NonNull
    public final OrderDetailLayout orderDetailLayout;
    
    protected ForeignStockPriceBinding(final Object o, final View view, final RadioButton firstRadio, final RadioButton secondRadio, final RadioButton thirdRadio, final SegmentLayout segmentLayout, final ForeignStockOrderAskPriceView askPriceView, final OrderInfoLayout orderInfoLayout, final OrderSummaryLayout orderSummaryLayout, final OrderDetailLayout orderDetailLayout) {
        // Passes 0 as the count of observable local fields, so the flag is pushed through setFlag
        // and not observed.
        super(o, view, 0);
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.segmentLayout = segmentLayout;
        this.askPriceView = askPriceView;
        this.orderInfoLayout = orderInfoLayout;
        this.orderSummaryLayout = orderSummaryLayout;
        this.orderDetailLayout = orderDetailLayout;
    }
    
    /**
     * The concrete subclass stores the value and refreshes dependent views. Null is allowed.
     */
    public abstract void setFlag(@Nullable final Boolean p0);
}
