package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The header row above the main table screen's table. */
public class TableHeaderView extends LinearLayout {
    public TableHeaderView(Context context) {
        super(context);
    }

    public TableHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
