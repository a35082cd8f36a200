/*
 * Table adapter over rows of strings. A row or column index of -1 reads position 0 of the titles
 * list or of each row, and data column c reads position c + 1. setData copies the titles and
 * passes the rows to TableAdapter. getCellView inflates one of four cell layouts, depending on
 * whether row and column are -1, and sizes cells at 85 dp wide and 35 dp high. Row marking always
 * returns false and no sort keys are prepared.
 */
package o;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlavia.trading.R;

import java.util.ArrayList;
import java.util.List;

public final class TitledTableAdapter extends TableAdapter<List<String>> {

    /**
     * Indexed with col + 1, so position 0 is the title of the -1 column.
     */
    private ArrayList<String> titles = new ArrayList<>();

    public TitledTableAdapter(Context context) {
        super(context);
    }

    public final void setData(List<String> title, List<List<String>> data) {
        // Clearing first makes each setData call replace the old titles rather than append to
        // them.
        titles.clear();
        for (String item : title) titles.add(item);
        super.setItems(data);
    }

    @Override
    public final void clear() {
        titles.clear();
        super.clear();
    }

    @Override
    public final int getColumnCount() {
        // The first title belongs to the -1 column, so three titles give two data columns; with no
        // titles max keeps the result at 0 rather than -1.
        return Math.max(0, titles.size() - 1);
    }

    @Override
    public final boolean isRowMarked(int i) {
        return false;
    }

    @Override
    public final void prepareSortKeys(int i, long r, ArrayList<SortEntry<List<String>>> arrayList) {
    }

    @Override
    public final int getColumnWidth(int width_px) {
        // Ignores its argument and returns 85 dp in pixels, e.g. 170 px at density 2.0.
        return Math.round(getContext().getResources().getDisplayMetrics().density * 85);
    }

    @Override
    public final int getRowHeight(int height_px) {
        // Returns 35 dp in pixels regardless of the argument, e.g. 70 px at density 2.0.
        return Math.round(getContext().getResources().getDisplayMetrics().density * 35);
    }

    @Override
    public final View getCellView(int row, int col, View view, ViewGroup parent) {
        TextView tv;
        // A fresh view is inflated on each call; the view passed in is not reused.
        if (row == -1 && col == -1) {
            view = View.inflate(getContext(), R.layout.stockplus_trade_table_cell_title_single1, null);
        } else if (row == -1) {
            view = View.inflate(getContext(), R.layout.stockplus_trade_table_cell_title_single2, null);
        } else {
            if (col == -1) {
                view = View.inflate(getContext(), R.layout.stockplus_trade_table_cell_content_single1, null);
            } else {
                view = View.inflate(getContext(), R.layout.stockplus_trade_table_cell_content_single2, null);
            }
        }
        tv = (TextView) view.findViewById(R.id.text);
        // With no titles every cell is left blank, which also avoids indexing an empty list.
        if (titles.size() == 0) {
            tv.setText("");
        } else {
            if (row == -1) {
                // col -1 reads titles[0] and col 0 reads titles[1].
                tv.setText(titles.get(col + 1));
                CellStyler.applyWidth(getContext(), tv, Math.round(getContext().getResources().getDisplayMetrics().density * 85));
            } else {
                // Row parity alternates the background, combined with the colour from getRowColor.
                CellStyler.applyRowBackground(row % 2 == 0, getRowColor(row), view);
                // Each row needs at least getColumnCount() + 1 entries, or get throws
                // IndexOutOfBoundsException.
                tv.setText(getItem(row).get(col + 1));
                tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                CellStyler.applyWidth(getContext(), tv, Math.round(getContext().getResources().getDisplayMetrics().density * 85));
                // Each data cell gets its own listener bound to its row index.
                tv.setOnTouchListener(new RowTouchListener(row));
            }
        }
        return view;
    }
}
