package o;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The rows of a cell table: its items, and the header and body cells the table shows for them. */
public abstract class BaseTableModel<T> {
    private final Context context;
    private final List<T> items = new ArrayList<>();

    protected BaseTableModel(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    /** The rows' items, in order; the table shows what is added here once it builds its cells again. */
    public final List<T> getItems() {
        return items;
    }

    public final T getItemAt(int row) {
        return items.get(row);
    }

    /** Whether the row's item can be shown as it is. */
    public boolean isRowValid(int row) {
        return true;
    }

    public abstract TableCell[] createHeader();

    public abstract TableCell[][] createRows();
}
