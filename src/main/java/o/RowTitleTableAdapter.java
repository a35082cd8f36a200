/*
 * Feeds a table with a header row held in items and data rows held by the superclass. The first
 * header entry titles the row-title column, and each later entry titles one data column.
 * getCellView chooses a layout by whether section is -1 (the header row) and whether position is
 * -1 (the title column), and fills the text from items or from the row list at position + 1. Cell
 * widths and row heights are fixed dp sizes scaled by screen density.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class RowTitleTableAdapter extends TableAdapter<List<String>> {

    public ArrayList<String> items;
    /**
     * isRowMarked returns this flag for every row.
     */
    public boolean selectable;

    public RowTitleTableAdapter(Context context) {
        super(context);
        this.items = new ArrayList<>();
    }

    @Override
    public final boolean isRowMarked(int section) {
        return this.selectable;
    }

    @Override
    public final int getColumnWidth(int position) {
        Resources resources = getContext().getResources();
        // Converts 85 dp to pixels: at density 2.0 this gives 170 px.
        return Math.round(resources.getDisplayMetrics().density * 85.0f);
    }

    @Override
    public final int getRowHeight(int section) {
        Resources resources = getContext().getResources();
        // Converts 35 dp to pixels: 70 px at density 2.0.
        return Math.round(resources.getDisplayMetrics().density * 35.0f);
    }

    @Override
    public final int getColumnCount() {
        // the first header entry is the row title column
        return Math.max(0, this.items.size() - 1);
    }

    @Override
    public final void clear() {
        this.items.clear();
        // Clearing the header as well makes getColumnCount report 0 along with the emptied rows.
        super.clear();
    }

    public final void setData(List<String> header, List<List<String>> rows) {
        this.items.clear();
        // Entries are copied into this adapter's own list, so later changes to the caller's header
        // list do not reach items.
        for (String notify : header) {
            this.items.add(notify);
        }
        super.setItems(rows);
    }

    @Override
    public final View getCellView(int section, int position, View convertView, ViewGroup parent) {
        View v;
        // The corner cell (both -1) gets title_single1, and a header cell (section -1, position ≥
        // 0) falls to the final else branch and gets title_single2. A row-title cell (position -1)
        // gets content_single1, and a data cell gets content_single2.
        if (section == -1 && position == -1) {
            v = View.inflate(getContext(), com.torlavia.trading.R.layout.stockplus_trade_table_cell_title_single1, (ViewGroup) null);
        } else if (section != -1 || position == -1) {
            if (position == -1) {
                v = View.inflate(getContext(), com.torlavia.trading.R.layout.stockplus_trade_table_cell_content_single1, (ViewGroup) null);
            } else {
                v = View.inflate(getContext(), com.torlavia.trading.R.layout.stockplus_trade_table_cell_content_single2, (ViewGroup) null);
            }
        } else {
            v = View.inflate(getContext(), com.torlavia.trading.R.layout.stockplus_trade_table_cell_title_single2, (ViewGroup) null);
        }
        View findViewById = v.findViewById(com.torlavia.trading.R.id.text);
        TextView tv = (TextView) findViewById;
        // With an empty header, every cell, including data cells, shows empty text and gets no
        // width, style or listener.
        if (this.items.size() == 0) {
            tv.setText("");
        } else if (section == -1) {
            // position + 1 skips the row-title entry. For the corner cell, position -1 reads
            // items.get(0), the header of the row-title column.
            tv.setText((CharSequence) this.items.get(position + 1));
            TextView textView = tv;
            Context context = getContext();
            Resources resources = getContext().getResources();
            CellStyler.applyWidth(context, textView, Math.round(85.0f * resources.getDisplayMetrics().density));
        } else {
            // Even sections pass true, so rows 0, 2 and 4 share one stripe and odd rows the other.
            CellStyler.applyRowBackground(section % 2 == 0, getRowColor(section), v);
            TextView textView2 = tv;
            // Position -1 reads index 0, which is the row's title. Each row needs at least
            // getColumnCount() + 1 entries, or get throws IndexOutOfBoundsException.
            tv.setText(getItem(section).get(position + 1));
            // 21 is Gravity.RIGHT (5) combined with Gravity.CENTER_VERTICAL (16).
            tv.setGravity(21);
            Context context = getContext();
            Resources resources2 = getContext().getResources();
            CellStyler.applyWidth(context, textView2, Math.round(85.0f * resources2.getDisplayMetrics().density));
            // Every row cell, the title cell included, gets a listener that carries its section.
            tv.setOnTouchListener(new RowTouchListener(section));
        }
        return v;
    }

    @Override
    public final void prepareSortKeys(int section, long rowId, ArrayList<TableAdapter.SortEntry<List<String>>> list) {
    }
}
