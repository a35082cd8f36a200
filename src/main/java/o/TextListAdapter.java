package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** A list whose rows show their item as text (the items are server models read through hidden lookups). */
public abstract class TextListAdapter extends BaseAdapter {
    protected final Context context;

    protected TextListAdapter(Context context) {
        this.context = context;
    }

    /** The rows shown, or null before any are loaded. */
    protected abstract List<?> rows();

    @Override
    public int getCount() {
        return rows() == null ? 0 : rows().size();
    }

    @Override
    public Object getItem(int position) {
        return rows().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The row view for the position, reusing convertView, with the item's text. */
    protected View textRow(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(String.valueOf(getItem(position)));
        return row;
    }
}
