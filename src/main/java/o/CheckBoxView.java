package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** The check box of the main table screen's layout. */
public class CheckBoxView extends CheckBox {
    public CheckBoxView(Context context) {
        super(context);
    }

    public CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
