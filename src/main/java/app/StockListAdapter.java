package app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import o.TextListAdapter;

/** The deposit tab's list: one line per item of the deposit answer. */
public final class StockListAdapter extends TextListAdapter {
    List items;

    public StockListAdapter(Context context) {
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
