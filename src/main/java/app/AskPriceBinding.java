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
    public final LinearLayout backgroundView;
    @NonNull
    public final TextView exchangeMark;
    @NonNull
    public final PriceValueView exchangedValueText;
    @NonNull
    public final TextView rateText;
    @NonNull
    public final TextView valueText;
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

    protected AskPriceBinding(Object component, View root, LinearLayout backgroundView, TextView exchangeMark,
            PriceValueView exchangedValueText, TextView rateText, TextView valueText, TextView holdStockRate,
            FrameLayout indicatorView, View residualGraph, TextView residualValue) {
        super(component, root, 0);
        this.backgroundView = backgroundView;
        this.exchangeMark = exchangeMark;
        this.exchangedValueText = exchangedValueText;
        this.rateText = rateText;
        this.valueText = valueText;
        this.holdStockRate = holdStockRate;
        this.indicatorView = indicatorView;
        this.residualGraph = residualGraph;
        this.residualValue = residualValue;
    }

    public abstract void setHidden(@Nullable Boolean hidden);
}
