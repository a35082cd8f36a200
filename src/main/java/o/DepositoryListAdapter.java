package o;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Rows of the U-stock depository search; the fragment sets items and tells it the data changed. */
public class DepositoryListAdapter extends TextListAdapter {
    /** The rows the server returned, or null before a search. */
    public List items;

    public DepositoryListAdapter(Context context) {
        super(context);
    }

    @Override
    protected List<?> rows() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return textRow(position, convertView, parent);
    }
}
