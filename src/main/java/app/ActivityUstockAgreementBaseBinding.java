/*
 * Holds the views and three bound flags of an agreement screen with two checkboxes and an included
 * account-info layout. The setters for agreed1, agreed2 and expanded are left to a concrete
 * subclass, which turns each change into view updates.
 */
package app;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUstockAgreementBaseBinding extends ViewDataBinding {
    @Bindable
    protected boolean agreed1;
    @Bindable
    protected boolean agreed2;
    @NonNull
    public final TextView agreementTitle;
    @NonNull
    public final Button checkbox1Button;
    @NonNull
    public final ImageView checkbox1Image;
    @NonNull
    public final ImageView checkbox2Image;
    @NonNull
    public final Button checkbox2Button;
    @Bindable
    protected boolean expanded;
    @NonNull
    public final MainAccountInfoBinding includedAccountInfo;
    @NonNull
    public final TextView noticeTitle;

    public abstract void setAgreed1(boolean z);

    public abstract void setAgreed2(boolean z);

    public abstract void setExpanded(boolean z);

    /**
     * Passes 1 to the base class as the count of observed local fields, which is the included
     * account-info binding. setContainedBinding registers that binding as a child of this one.
     */
    protected ActivityUstockAgreementBaseBinding(Object obj, View view, MainAccountInfoBinding mainAccountInfoBinding, TextView textView, Button button, ImageView imageView, ImageView imageView2, TextView textView2, Button button2) {
        super(obj, view, 1);
        this.includedAccountInfo = mainAccountInfoBinding;
        setContainedBinding(mainAccountInfoBinding);
        this.agreementTitle = textView;
        this.checkbox1Button = button;
        this.checkbox1Image = imageView;
        this.checkbox2Image = imageView2;
        this.noticeTitle = textView2;
        this.checkbox2Button = button2;
    }
}
