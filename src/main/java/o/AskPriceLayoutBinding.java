package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The ask-price (호가) list with its top and bottom summary rows. */
public abstract class AskPriceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ListView askPriceListview;
    @NonNull
    public final LinearLayout askpriceBottomLayout;
    @NonNull
    public final TextView askpriceBottomTextview;
    @NonNull
    public final LinearLayout askpriceTopLayout;
    @NonNull
    public final TextView askpriceTopTextview;

    protected AskPriceLayoutBinding(Object component, View root, ListView askPriceListview,
            LinearLayout askpriceBottomLayout, TextView askpriceBottomTextview, LinearLayout askpriceTopLayout,
            TextView askpriceTopTextview) {
        super(component, root, 0);
        this.askPriceListview = askPriceListview;
        this.askpriceBottomLayout = askpriceBottomLayout;
        this.askpriceBottomTextview = askpriceBottomTextview;
        this.askpriceTopLayout = askpriceTopLayout;
        this.askpriceTopTextview = askpriceTopTextview;
    }
}
