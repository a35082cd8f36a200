package o;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlavia.trading.manager.order.OrderTypeOption;

public abstract class OrderTypeOptionBindingBase
extends ViewDataBinding {
    @Bindable
    protected OrderTypeOption.Default mOption;

    /**
     * Observes no local fields, so 0 is passed on.
     */
    protected OrderTypeOptionBindingBase(Object object, View view) {
        super(object, view, 0);
    }

    /**
     * A null option is accepted.
     */
    public abstract void setOption(@Nullable OrderTypeOption.Default option);
}
