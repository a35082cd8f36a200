package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/** The foreign order screen's tab row: one checked tab among buy, sell and modify/cancel. */
public class OrderRadioGroup extends RadioGroup {
    public OrderRadioGroup(Context context) {
        super(context);
    }

    public OrderRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
