package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/** A radio group of the chart's top bar whose buttons share one background colour. */
public class ChartRadioGroup extends RadioGroup {
    public ChartRadioGroup(Context context) {
        super(context);
    }

    public ChartRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Gives every button the background of the colour (state list) resource. */
    public void setButtonBackgroundColor(int colorRes) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundResource(colorRes);
        }
    }
}
