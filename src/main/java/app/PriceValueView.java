package app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The text view an ask-price row shows its exchanged value in. */
public class PriceValueView extends TextView {
    public PriceValueView(Context context) {
        super(context);
    }

    public PriceValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
