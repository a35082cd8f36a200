/*
 * Data-binding base for a table screen. It holds an included toolbar binding, previous and next
 * image buttons, buy/sell/all and day/week radio buttons in a container, a checkbox view, a table
 * header view and a title text. It also holds a bindable view model. setViewModel is abstract, so
 * each concrete binding decides how the model is stored and applied to the views.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MainTableBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding includedTitle;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final RadioButton buyRadio;

    @NonNull
    public final RadioButton sellRadio;

    @NonNull
    public final RadioButton allRadio;

    @NonNull
    public final RadioButton dayRadio;

    @NonNull
    public final RadioButton weekRadio;

    @NonNull
    public final CheckBoxView checkBox;

    @NonNull
    public final TableHeaderView includedHeader;

    @NonNull
    public final LinearLayout radioContainer;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected MainTableScreen.ViewModel viewModel;

    protected MainTableBinding(Object obj, View view, ToolbarBinding includedTitle,
                               ImageView previousButton, ImageView nextButton, RadioButton buyRadio,
                               RadioButton sellRadio, RadioButton allRadio,
                               RadioButton dayRadio, RadioButton weekRadio, CheckBoxView checkBox, TableHeaderView includedHeader,
                               LinearLayout radioContainer, TextView titleText) {
        // The 1 is the number of observable local fields tracked for this binding.
        super(obj, view, 1);
        this.includedTitle = includedTitle;
        // Attaches the toolbar's binding as a child so it shares this binding's lifecycle and
        // updates.
        setContainedBinding(includedTitle);
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.buyRadio = buyRadio;
        this.sellRadio = sellRadio;
        this.allRadio = allRadio;
        this.dayRadio = dayRadio;
        this.weekRadio = weekRadio;
        this.checkBox = checkBox;
        this.includedHeader = includedHeader;
        this.radioContainer = radioContainer;
        this.titleText = titleText;
    }

    /**
     * Accepts null, which clears the model for the bound expressions.
     */
    public abstract void setViewModel(@Nullable MainTableScreen.ViewModel viewModel);
}
