package app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** One ask-price (호가) row: price, rate, exchanged value, residual quantity bar; the indicator hides on demand. */
public abstract class AskPriceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView exchangeMark;
    @NonNull
    public final PriceValueView exchangedValue;
    @NonNull
    public final TextView rate;
    @NonNull
    public final TextView value;
    @NonNull
    public final TextView holdStockRate;
    @NonNull
    public final FrameLayout indicatorView;
    @NonNull
    public final View residualGraph;
    @NonNull
    public final TextView residualValue;
    @Bindable
    protected Boolean hidden;

    protected AskPriceBinding(Object component, View root, LinearLayout container, TextView exchangeMark,
            PriceValueView exchangedValue, TextView rate, TextView value, TextView holdStockRate,
            FrameLayout indicatorView, View residualGraph, TextView residualValue) {
        super(component, root, 0);
        this.container = container;
        this.exchangeMark = exchangeMark;
        this.exchangedValue = exchangedValue;
        this.rate = rate;
        this.value = value;
        this.holdStockRate = holdStockRate;
        this.indicatorView = indicatorView;
        this.residualGraph = residualGraph;
        this.residualValue = residualValue;
    }

    public abstract void setHidden(@Nullable Boolean hidden);
}
