/*
 * Holds the views of an order-form layout for Android data binding. A generated subclass finds
 * each view in the inflated layout and passes it to the constructor, which stores it in a final
 * field for direct access. Beyond that storage and the base-class setup, the class does no work.
 */
package o;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrderFormViewBinding extends ViewDataBinding {

    /**
     * Binding for a layout included in the order form; its own views are reached through this
     * object.
     */
    @NonNull public final IncludedBinding includedLayout;
    /**
     * Most of these fields are named by widget type and position rather than role, so check the
     * layout before changing which view one of them refers to.
     */
    @NonNull public final TextView firstTextView;
    @NonNull public final EditText editTextOrderPrice;
    @NonNull public final LinearLayout buttonContainer;
    @NonNull public final EditText secondEditText;
    @NonNull public final TextView secondTextView;
    @NonNull public final CheckBox firstCheckBox;
    @NonNull public final CheckBox secondCheckBox;
    @NonNull public final CheckBox thirdCheckBox;
    @NonNull public final CheckBox fourthCheckBox;
    @NonNull public final CheckBox fifthCheckBox;
    @NonNull public final EditText editTextStock;
    @NonNull public final EditText fourthEditText;
    @NonNull public final EditText fifthEditText;
    @NonNull public final TextView thirdTextView;
    @NonNull public final ImageView firstImageView;
    @NonNull public final ImageView secondImageView;
    @NonNull public final ImageView thirdImageView;
    @NonNull public final ImageView fourthImageView;
    @NonNull public final TextView fourthTextView;


    /**
     * Parameters arrive in the same order as the fields, so the subclass must pass views in
     * exactly this order. Swapping two parameters of the same widget type still compiles but binds
     * the wrong view.
     */
    protected OrderFormViewBinding(Object _bindingComponent, View _root,
                               IncludedBinding includedLayout,
                               TextView firstTextView,
                               EditText editTextOrderPrice,
                               LinearLayout buttonContainer,
                               EditText secondEditText,
                               TextView secondTextView,
                               CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, CheckBox fourthCheckBox, CheckBox fifthCheckBox,
                               EditText editTextStock, EditText fourthEditText, EditText fifthEditText,
                               TextView thirdTextView,
                               ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView,
                               ImageView fourthImageView,
                               TextView fourthTextView) {
        // The 0 tells ViewDataBinding there are no observable local fields, so no change listeners
        // are registered for this binding.
        super(_bindingComponent, _root, 0);

        // These are plain assignments with no null checks; @NonNull only documents that the
        // subclass supplies every view.
        this.includedLayout = includedLayout;
        this.firstTextView = firstTextView;
        this.editTextOrderPrice = editTextOrderPrice;
        this.buttonContainer = buttonContainer;
        this.secondEditText = secondEditText;
        this.secondTextView = secondTextView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
        this.editTextStock = editTextStock;
        this.fourthEditText = fourthEditText;
        this.fifthEditText = fifthEditText;
        this.thirdTextView = thirdTextView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.fourthTextView = fourthTextView;
    }
}
