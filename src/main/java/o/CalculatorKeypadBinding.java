package o;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of the calculator keypad: digits 0-9, back, clear and eight grey keys. */
public abstract class CalculatorKeypadBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCal0;
    @NonNull
    public final Button btnCal1;
    @NonNull
    public final Button btnCal2;
    @NonNull
    public final Button btnCal3;
    @NonNull
    public final Button btnCal4;
    @NonNull
    public final Button btnCal5;
    @NonNull
    public final Button btnCal6;
    @NonNull
    public final Button btnCal7;
    @NonNull
    public final Button btnCal8;
    @NonNull
    public final Button btnCal9;
    @NonNull
    public final ImageButton btnCalBack;
    @NonNull
    public final Button btnCalC;
    @NonNull
    public final Button btnCalGrey1;
    @NonNull
    public final Button btnCalGrey2;
    @NonNull
    public final Button btnCalGrey3;
    @NonNull
    public final Button btnCalGrey4;
    @NonNull
    public final Button btnCalGrey5;
    @NonNull
    public final Button btnCalGrey6;
    @NonNull
    public final Button btnCalGrey7;
    @NonNull
    public final Button btnCalGrey8;

    protected CalculatorKeypadBinding(Object component, View root, Button btnCal0, Button btnCal1, Button btnCal2, Button btnCal3, Button btnCal4, Button btnCal5, Button btnCal6, Button btnCal7, Button btnCal8, Button btnCal9, ImageButton btnCalBack, Button btnCalC, Button btnCalGrey1, Button btnCalGrey2, Button btnCalGrey3, Button btnCalGrey4, Button btnCalGrey5, Button btnCalGrey6, Button btnCalGrey7, Button btnCalGrey8) {
        super(component, root, 0);
        this.btnCal0 = btnCal0;
        this.btnCal1 = btnCal1;
        this.btnCal2 = btnCal2;
        this.btnCal3 = btnCal3;
        this.btnCal4 = btnCal4;
        this.btnCal5 = btnCal5;
        this.btnCal6 = btnCal6;
        this.btnCal7 = btnCal7;
        this.btnCal8 = btnCal8;
        this.btnCal9 = btnCal9;
        this.btnCalBack = btnCalBack;
        this.btnCalC = btnCalC;
        this.btnCalGrey1 = btnCalGrey1;
        this.btnCalGrey2 = btnCalGrey2;
        this.btnCalGrey3 = btnCalGrey3;
        this.btnCalGrey4 = btnCalGrey4;
        this.btnCalGrey5 = btnCalGrey5;
        this.btnCalGrey6 = btnCalGrey6;
        this.btnCalGrey7 = btnCalGrey7;
        this.btnCalGrey8 = btnCalGrey8;
    }
}
