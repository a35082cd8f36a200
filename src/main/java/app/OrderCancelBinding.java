/*
 * Abstract base for cancel-row bindings: it exposes the apply layout, cancel text, notify layout
 * and notify text, and holds the bindable ToggleState. ForeignStockTradeApplyBinding in this
 * document implements setState and turns the state into view visibility.
 */
package app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OrderCancelBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout tradeApplyLayout;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final LinearLayout notifyLayout;

    @NonNull
    public final TextView notifyText;

    /**
     * Assigned only through setState in a subclass, which also marks the binding dirty.
     */
    @Bindable
    protected ToggleState state;

    protected OrderCancelBinding(Object _bindingComponent, View _root, LinearLayout tradeApplyLayout, TextView cancelText, LinearLayout notifyLayout, TextView notifyText) {
        // 0 means this layout observes no local fields, so subclasses have no field changes to
        // react to.
        super(_bindingComponent, _root, 0);
        this.tradeApplyLayout = tradeApplyLayout;
        this.cancelText = cancelText;
        this.notifyLayout = notifyLayout;
        this.notifyText = notifyText;
    }

    public abstract void setState(@Nullable ToggleState state);
}
