/*
 * Abstract data-binding base for one order row. A concrete binding passes in seven views, a
 * container and six text views, which this constructor stores in public final fields. It
 * implements setOrder, which takes the OrderResponse held in the bindable order field.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OrderItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView hintText;
    @Bindable
    protected OrderResponse order;

    protected OrderItemBinding(Object _bindingComponent, View _root, TextView titleText, LinearLayout container, TextView subtitleText, TextView confirmText, TextView cancelText, TextView errorText, TextView hintText) {
        // The final argument is the count of observed local fields given to ViewDataBinding, zero
        // here.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.errorText = errorText;
        this.hintText = hintText;
    }

    public abstract void setOrder(@Nullable OrderResponse response);
}
