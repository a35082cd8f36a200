package app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import o.TextListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rows of the U-stock fills list. Each row comes with its detail values, which a tap on the row
 * (while clickable) hands to onDetailClick; the popup pairs them with detailLabels by index.
 */
public class ConclusionAdapter extends TextListAdapter {
    private final List rows = new ArrayList();
    private final List details = new ArrayList();
    public boolean clickable;
    public DataSource.Listener onDetailClick;
    public List<String> detailLabels;

    public ConclusionAdapter(Context context) {
        super(context);
        this.detailLabels = Arrays.asList(context.getResources()
                .getStringArray(com.torlavia.trading.R.array.stockplus_trade_ustock_conclusion_detail_labels));
    }

    /** Appends a page: rows.get(i) is shown, details.get(i) is the list its tap opens. */
    public void addItems(List rows, List details) {
        this.rows.addAll(rows);
        this.details.addAll(details);
        notifyDataSetChanged();
    }

    public void clear() {
        rows.clear();
        details.clear();
        notifyDataSetChanged();
    }

    @Override
    protected List<?> rows() {
        return rows;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = textRow(position, convertView, parent);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickable && onDetailClick != null && position < details.size()) {
                    onDetailClick.onChanged(null, details.get(position));
                }
            }
        });
        return row;
    }
}
