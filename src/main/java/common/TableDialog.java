package common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import o.TableCell;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that shows its rows as a table: the subclass turns the rows into header and body cells,
 * and the table is laid out again whenever the rows change.
 */
public abstract class TableDialog<T> extends Dialog {
    private final TableLayout table;
    private List<T> rows = new ArrayList<>();

    public TableDialog(Context context) {
        super(context);
        table = new TableLayout(context);
        table.setStretchAllColumns(true);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(table);
        setContentView(scroll);
    }

    public abstract TableCell[] createHeaderCells();

    public abstract TableCell[][] createBodyCells();

    public abstract boolean isRowSelectable(int row);

    public abstract boolean isExpandable();

    public void setRows(List<T> rows) {
        this.rows = rows;
        table.removeAllViews();
        addRow(createHeaderCells());
        TableCell[][] body = createBodyCells();
        if (body != null) {
            for (TableCell[] row : body) {
                addRow(row);
            }
        }
    }

    public List<T> getRows() {
        return rows;
    }

    private void addRow(TableCell[] cells) {
        if (cells == null) {
            return;
        }
        TableRow row = new TableRow(getContext());
        for (TableCell cell : cells) {
            TextView view = new TextView(getContext());
            view.setText(cell.text);
            view.setPadding(8, 8, 8, 8);
            view.setGravity(cell.numeric ? Gravity.END : Gravity.START);
            if (cell.header) {
                view.setTypeface(Typeface.DEFAULT_BOLD);
            }
            row.addView(view);
        }
        table.addView(row);
    }
}
