package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of the simple foreign ask-price list (stockplus_trade_view_foreign_stock_order_simple_ask_price). */
public abstract class ForeignStockSimpleAskPriceBinding extends ViewDataBinding {
    @NonNull
    public final View highPriceView;
    @NonNull
    public final View lowPriceView;
    @NonNull
    public final ListView askPriceListview;
    @NonNull
    public final TextView askpriceTopTextview;
    @NonNull
    public final TextView askpriceBottomTextview;

    protected ForeignStockSimpleAskPriceBinding(Object bindingComponent, View root, ListView askPriceListview,
            LinearLayout lowPriceView, TextView askpriceBottomTextview, LinearLayout highPriceView, TextView askpriceTopTextview) {
        super(bindingComponent, root, 0);
        this.highPriceView = highPriceView;
        this.lowPriceView = lowPriceView;
        this.askPriceListview = askPriceListview;
        this.askpriceTopTextview = askpriceTopTextview;
        this.askpriceBottomTextview = askpriceBottomTextview;
    }
}
