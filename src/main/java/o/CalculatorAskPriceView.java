package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The ask-price strip at the top of the multi calculator (calculators_ask_price_view); its binding only holds it. */
public class CalculatorAskPriceView extends LinearLayout {
    public CalculatorAskPriceView(Context context) {
        super(context);
    }

    public CalculatorAskPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
