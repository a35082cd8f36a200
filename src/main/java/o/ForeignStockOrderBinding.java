/*
 * Holds the views of an order-entry layout, among them an image, a button, an order-button row,
 * two increment/decrement inputs and seven text views. It also has a single bindable Boolean
 * variable. The constructor stores the view references once as final fields. Changes to the
 * variable go through the abstract setFlag, which a concrete subclass has to implement so that the
 * layout's expressions get the new value.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlavia.trading.foreignstock.main.order.view.ForeignStockIncrementDecrementEditText;

public abstract class ForeignStockOrderBinding extends ViewDataBinding
{
    /**
     * Bindable value read by the layout's expressions. Being protected, it changes only through
     * setFlag.
     */
    @Bindable
    protected Boolean flag;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final Button button;
    @NonNull
    public final OrderButtonLayout orderButtonLayout;
    @NonNull
    public final ForeignStockIncrementDecrementEditText firstInput;
    @NonNull
    public final ForeignStockIncrementDecrementEditText secondInput;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    
    protected ForeignStockOrderBinding(final Object o, final View view, final ImageView imageView, final Button button, final OrderButtonLayout orderButtonLayout, final ForeignStockIncrementDecrementEditText firstInput, final ForeignStockIncrementDecrementEditText secondInput, final TextView firstText, final TextView secondText, final TextView thirdText, final TextView fourthText, final TextView fifthText, final TextView sixthText, final TextView seventhText) {
        // Passes 0 as the count of observable local fields. The bindable flag is set through
        // setFlag and is not observed.
        super(o, view, 0);
        this.imageView = imageView;
        this.button = button;
        this.orderButtonLayout = orderButtonLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }
    
    /**
     * The concrete subclass stores the value in flag and refreshes the bound views. Null is
     * allowed.
     */
    public abstract void setFlag(@Nullable final Boolean p0);
}
