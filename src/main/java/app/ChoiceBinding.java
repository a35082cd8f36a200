/*
 * Declares the data-binding base for a layout with two radio groups and four radio buttons. It
 * holds each view as a final reference plus a bindable choice, which subclasses apply through
 * setChoice.
 */
package app;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChoiceBinding
extends ViewDataBinding {
    @Bindable
    protected ChoiceModel.Choice choice;
    @NonNull
    public final RadioButton radioFirst;
    @NonNull
    public final RadioButton radioFourth;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioGroup radioGroupSecond;
    @NonNull
    public final RadioButton radioSecond;
    @NonNull
    public final RadioButton radioThird;

    /**
     * Arguments arrive in this order: first button, second button, first group, third button,
     * fourth button, second group. The zero passed to super means no observable fields are tracked
     * locally.
     */
    protected ChoiceBinding(Object object, View view, RadioButton radioButton, RadioButton radioButton2, RadioGroup radioGroup, RadioButton radioButton3, RadioButton radioButton4, RadioGroup radioGroup2) {
        super(object, view, 0);
        this.radioFirst = radioButton;
        this.radioSecond = radioButton2;
        this.radioGroup = radioGroup;
        this.radioThird = radioButton3;
        this.radioFourth = radioButton4;
        this.radioGroupSecond = radioGroup2;
    }

    public abstract void setChoice(@Nullable ChoiceModel.Choice choice);
}
