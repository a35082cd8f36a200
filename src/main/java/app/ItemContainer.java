package app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The row that holds an item's icon and title (ItemBinding's container). */
public class ItemContainer extends LinearLayout {
    public ItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
