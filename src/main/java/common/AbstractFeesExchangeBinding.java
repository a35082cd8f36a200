package common;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fee and exchange-rate choices: two radio groups of two buttons each (the first for
 * the fee basis, the second for the exchange-rate basis), checked from a FeesExchangeOptions.State.
 */
public abstract class AbstractFeesExchangeBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton secondChoiceButton0;
    @NonNull
    public final RadioButton secondChoiceButton1;
    @NonNull
    public final RadioGroup secondChoiceGroup;
    @NonNull
    public final RadioButton firstChoiceButton0;
    @NonNull
    public final RadioButton firstChoiceButton1;
    @NonNull
    public final RadioGroup firstChoiceGroup;
    @Bindable
    protected FeesExchangeOptions.State state;

    protected AbstractFeesExchangeBinding(Object bindingComponent, View root, RadioButton secondChoiceButton0,
            RadioButton secondChoiceButton1, RadioGroup secondChoiceGroup, RadioButton firstChoiceButton0,
            RadioButton firstChoiceButton1, RadioGroup firstChoiceGroup) {
        super(bindingComponent, root, 0);
        this.secondChoiceButton0 = secondChoiceButton0;
        this.secondChoiceButton1 = secondChoiceButton1;
        this.secondChoiceGroup = secondChoiceGroup;
        this.firstChoiceButton0 = firstChoiceButton0;
        this.firstChoiceButton1 = firstChoiceButton1;
        this.firstChoiceGroup = firstChoiceGroup;
    }

    public abstract void setState(@Nullable FeesExchangeOptions.State state);
}
