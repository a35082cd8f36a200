package o;

import android.content.Context;
import android.widget.FrameLayout;

/** The view of one item of an {@link ItemListView}. */
public class ItemView extends FrameLayout {
    public ItemView(Context context) {
        super(context);
    }
}
