/*
 * A TableDialog whose header row comes from a list of strings and whose body comes from rows of
 * strings, both supplied together through setData. Both cell builders return null while there are
 * no headers, and cancel clears the headers. Rows are neither selectable nor expandable.
 */
package common;

import android.content.Context;

import o.TableCell;
import o.TableCellFactory;

import java.util.ArrayList;
import java.util.List;

public final class StringListDialog extends TableDialog<List<String>> {
    private ArrayList<String> headers;

    public StringListDialog(final Context context) {
        super(context);
        this.headers = new ArrayList<String>();
    }

    public final void setData(final List<String> list, final List<List<String>> list2) {
        // Headers are copied into the dialog's own list, so later changes to the caller's list
        // have no effect.
        this.headers.clear();
        for (final String s : list) {
            this.headers.add(s);
        }
        super.setRows(list2);
    }

    @Override
    public final void cancel() {
        this.headers.clear();
        super.cancel();
    }

    @Override
    public final TableCell[] createHeaderCells() {
        if (this.headers.size() == 0) {
            return null;
        }
        return TableCellFactory.headerRow(this.headers.toArray(new String[0]));
    }

    @Override
    public final TableCell[][] createBodyCells() {
        if (this.headers.size() == 0) {
            return null;
        }
        final List<List<String>> rows = this.getRows();
        final TableCell[][] cells = TableCellFactory.grid(rows.size(), this.headers.size());
        for (int i = 0; i < rows.size(); ++i) {
            for (int j = 0; j < rows.get(i).size(); ++j) {
                cells[i][j].text = rows.get(i).get(j);
            }
        }
        // Column types are judged from the first row only: a cell that parses as an int once
        // commas and percent signs are stripped, such as "1,234" or "12%", marks its whole column
        // numeric, while "1.5" throws NumberFormatException, which is an IllegalArgumentException,
        // and stays text.
        if (rows.size() > 0) {
            for (int i = 0; i < rows.get(0).size(); ++i) {
                try {
                    Integer.parseInt(rows.get(0).get(i).replace(",", "").replace("%", ""));
                    TableCellFactory.markNumericColumn(cells, i);
                }
                catch (IllegalArgumentException ex) {
                    // not a numeric column
                }
            }
        }
        return cells;
    }

    @Override
    public final boolean isRowSelectable(final int n) {
        return false;
    }

    @Override
    public final boolean isExpandable() {
        return false;
    }
}
