/*
 * Abstract data binding for a layout of twenty buttons: nineteen Button views and one ImageButton.
 * It observes no local fields, because it passes zero to ViewDataBinding. It only keeps the views
 * that a concrete binding resolves and hands to the constructor, and callers reach each view
 * through its public final field.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelAll;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button cancel;
    @NonNull
    public final Button notify;
    @NonNull
    public final Button fourthButton;
    @NonNull
    public final Button fifthButton;
    @NonNull
    public final Button sixthButton;
    @NonNull
    public final Button seventhButton;
    @NonNull
    public final Button eighthButton;
    @NonNull
    public final Button ninthButton;
    /**
     * This is the only ImageButton; every other view field is a Button.
     */
    @NonNull
    public final ImageButton tenthImageButton;
    @NonNull
    public final Button eleventhButton;
    @NonNull
    public final Button twelfthButton;
    @NonNull
    public final Button read;
    @NonNull
    public final Button thirteenthButton;
    @NonNull
    public final Button disconnect;
    @NonNull
    public final Button fifteenthButton;
    @NonNull
    public final Button write;
    @NonNull
    public final Button seventeenthButton;
    @NonNull
    public final Button connect;

    /**
     * A subclass must pass the views in exactly this order. The ordinals in the names are not
     * positions: thirteenthButton is the fifteenth view argument and tenthImageButton the
     * eleventh.
     */
    protected ButtonsLayoutBinding(Object object, View view, Button cancelAll, Button secondButton, Button cancel, Button notify, Button fourthButton, Button fifthButton, Button sixthButton, Button seventhButton, Button eighthButton, Button ninthButton, ImageButton tenthImageButton, Button eleventhButton, Button twelfthButton, Button read, Button thirteenthButton, Button disconnect, Button fifteenthButton, Button write, Button seventeenthButton, Button connect) {
        // The zero gives this binding no local-field slots to observe.
        super(object, view, 0);
        this.cancelAll = cancelAll;
        this.secondButton = secondButton;
        this.cancel = cancel;
        this.notify = notify;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.ninthButton = ninthButton;
        this.tenthImageButton = tenthImageButton;
        this.eleventhButton = eleventhButton;
        this.twelfthButton = twelfthButton;
        this.read = read;
        this.thirteenthButton = thirteenthButton;
        this.disconnect = disconnect;
        this.fifteenthButton = fifteenthButton;
        this.write = write;
        this.seventeenthButton = seventeenthButton;
        this.connect = connect;
    }
}
