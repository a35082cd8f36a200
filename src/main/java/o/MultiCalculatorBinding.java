/*
 * Holds the views of a calculator layout: a price header, a two-button radio group, three
 * calculator inputs, a keypad, labels and an included bottom-button binding. A generated subclass
 * finds each view and hands it in. The constructor only stores these references and links the
 * included binding to this one.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorEditText;
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorKeyPadView;

/**
 * Abstract so that a generated implementation supplies the binding logic; every field is final and
 * marked non-null, so callers can use them without null checks once constructed.
 */
public abstract class MultiCalculatorBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final CalculatorAskPriceView header;
    @androidx.annotation.NonNull
    public final RadioButton firstRadioButton;
    @androidx.annotation.NonNull
    public final RadioButton secondRadioButton;
    @androidx.annotation.NonNull
    public final RadioGroup radioGroup;
    /**
     * This is the included layout's own binding rather than a single view, so it has to be
     * registered as contained, as the constructor does.
     */
    @androidx.annotation.NonNull
    public final StockplusTradePopupOrderInputBottomBinding bottomButtons;
    @androidx.annotation.NonNull
    public final ForeignStockCalculatorEditText firstInput;
    @androidx.annotation.NonNull
    public final ForeignStockCalculatorEditText secondInput;
    @androidx.annotation.NonNull
    public final ForeignStockCalculatorEditText thirdInput;
    @androidx.annotation.NonNull
    public final ForeignStockCalculatorKeyPadView keyPadView;
    @androidx.annotation.NonNull
    public final LinearLayout firstLayout;
    @androidx.annotation.NonNull
    public final LinearLayout secondLayout;
    @androidx.annotation.NonNull
    public final TextView firstTextView;
    @androidx.annotation.NonNull
    public final TextView secondTextView;
    @androidx.annotation.NonNull
    public final TextView thirdTextView;
    @androidx.annotation.NonNull
    public final TextView fourthTextView;
    @androidx.annotation.NonNull
    public final LinearLayout thirdLayout;
    @androidx.annotation.NonNull
    public final TextView fifthTextView;

    /**
     * Arguments match the fields in order; swapping two of the same type, such as the three inputs
     * or the five text views, would still compile but wire the wrong views.
     */
    protected MultiCalculatorBinding(Object object, View root, CalculatorAskPriceView header, RadioButton firstRadioButton, RadioButton secondRadioButton, RadioGroup radioGroup, StockplusTradePopupOrderInputBottomBinding bottomButtons, ForeignStockCalculatorEditText firstInput, ForeignStockCalculatorEditText secondInput, ForeignStockCalculatorEditText thirdInput, ForeignStockCalculatorKeyPadView keyPadView, LinearLayout firstLayout, LinearLayout secondLayout, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, LinearLayout thirdLayout, TextView fifthTextView) {
        // The third argument is the count of observable local fields the generated code tracks for
        // this layout, here one.
        super(object, root, 1);
        this.header = header;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.radioGroup = radioGroup;
        this.bottomButtons = bottomButtons;
        // Links the included binding to this one so its rebind requests are routed through this
        // binding; it runs after the assignment so it receives the stored reference.
        this.setContainedBinding(this.bottomButtons);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.keyPadView = keyPadView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.thirdLayout = thirdLayout;
        this.fifthTextView = fifthTextView;
    }

}
