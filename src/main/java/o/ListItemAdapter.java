package o;

import android.widget.BaseAdapter;

/** The adapter that a ButtonListBinding's list shows. */
public abstract class ListItemAdapter extends BaseAdapter {
}
