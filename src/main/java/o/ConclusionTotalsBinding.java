package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fills screen's totals: the five filter buttons, the period (date layout), the
 * detail and message rows and the fills table; which parts show follows a ConclusionScreen.State.
 */
public abstract class ConclusionTotalsBinding extends ViewDataBinding {
    @NonNull
    public final TitleDateBinding dateLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final RadioButton firstRadioButton;
    @NonNull
    public final RadioButton secondRadioButton;
    @NonNull
    public final RadioButton thirdRadioButton;
    @NonNull
    public final RadioButton fourthRadioButton;
    @NonNull
    public final RadioButton fifthRadioButton;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TableView table;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final TextView detailText;
    @Nullable
    protected ConclusionScreen.State state;

    protected ConclusionTotalsBinding(Object bindingComponent, View root, TitleDateBinding dateLayout, ImageView firstImage, ImageView secondImage,
            RadioButton firstRadioButton, RadioButton thirdRadioButton, RadioButton fourthRadioButton, RadioButton secondRadioButton,
            RadioButton fifthRadioButton, RadioGroup radioGroup, TableView table, LinearLayout detailLayout, TextView detailText) {
        super(bindingComponent, root, 1);
        this.dateLayout = dateLayout;
        setContainedBinding(dateLayout);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstRadioButton = firstRadioButton;
        this.thirdRadioButton = thirdRadioButton;
        this.fourthRadioButton = fourthRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.fifthRadioButton = fifthRadioButton;
        this.radioGroup = radioGroup;
        this.table = table;
        this.detailLayout = detailLayout;
        this.detailText = detailText;
    }

    public abstract void setState(@Nullable ConclusionScreen.State state);
}
