package common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** The colour picker of the chart's colour dialog, started at the colour being changed. */
public class ColorPickerView extends ui.ColorPicker {
    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialColor(int color) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        invalidate();
    }
}
