package o;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlavia.trading.manager.order.OrderTypeOption;

public abstract class OrderTypeOptionBinding
extends ViewDataBinding {
    @Bindable
    protected OrderTypeOption.Default orderTypeOption;

    /**
     * Observes no local fields, so 0 is passed on.
     */
    protected OrderTypeOptionBinding(Object object, View view) {
        super(object, view, 0);
    }

    /**
     * A null option is accepted.
     */
    public abstract void setOrderTypeOption(@Nullable OrderTypeOption.Default orderTypeOption);
}
