package o;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Feeds a TableView. Row -1 is the header row and column -1 the row-title column; the cells of
 * rows 0.. show the items. A touch on a header cell sorts the rows by that cell (a second touch
 * turns the order round); a touch on a row cell hands its item to the item click listener.
 */
public abstract class TableAdapter<T> {
    /** Sort orders, as CellStyler shows them. */
    public static final int SORT_ASCENDING = 0;
    public static final int SORT_DESCENDING = 1;
    public static final int SORT_NONE = -1;
    /** Sort types that prepareSortKeys sets: compare the keys as text or as numbers. */
    public static final int SORT_TEXT = 0;
    public static final int SORT_NUMBER = 1;

    private final Context context;
    private final List<T> items = new ArrayList<>();
    private final DataSetObservable observable = new DataSetObservable();
    TableView table;
    private OnItemClickListener itemClickListener;
    private int sortColumn = Integer.MIN_VALUE;
    private long sortViewId = -1;
    private int sortOrder = SORT_NONE;

    public TableAdapter(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public abstract int getColumnCount();

    public abstract View getCellView(int row, int column, View convertView, ViewGroup parent);

    public abstract int getColumnWidth(int column);

    public abstract int getRowHeight(int row);

    /** Sets each entry's sort key and type for the given column and header view. */
    public void prepareSortKeys(int column, long viewId, ArrayList<SortEntry<T>> entries) {
    }

    /** A marked row is drawn highlighted. */
    public boolean isRowMarked(int row) {
        return false;
    }

    public final boolean getRowColor(int row) {
        return isRowMarked(row);
    }

    public int getRowCount() {
        return items.size();
    }

    public T getItem(int row) {
        return items.get(row);
    }

    public final T getRowItem(int row) {
        return getItem(row);
    }

    public void addItems(Collection<? extends T> rows) {
        if (rows != null) {
            items.addAll(rows);
        }
        refresh();
    }

    public void setItems(Collection<? extends T> rows) {
        items.clear();
        addItems(rows);
    }

    public void clear() {
        items.clear();
        sortColumn = Integer.MIN_VALUE;
        sortViewId = -1;
        sortOrder = SORT_NONE;
        refresh();
    }

    /** Tells the table to draw the cells again. */
    public void refresh() {
        observable.notifyChanged();
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public final boolean isSortedBy(int column, int viewId) {
        return isSortedBy(column, (long) viewId);
    }

    public final boolean isSortedBy(int column, long viewId) {
        return sortOrder != SORT_NONE && column == sortColumn && viewId == sortViewId;
    }

    public final int getSortOrder() {
        return sortOrder;
    }

    /** Sorts the rows by the keys that prepareSortKeys gives for the column's header view. */
    public void sortBy(int column, long viewId) {
        sortOrder = isSortedBy(column, viewId) && sortOrder == SORT_ASCENDING ? SORT_DESCENDING : SORT_ASCENDING;
        sortColumn = column;
        sortViewId = viewId;
        ArrayList<SortEntry<T>> entries = new ArrayList<>();
        for (T item : items) {
            entries.add(new SortEntry<>(item));
        }
        prepareSortKeys(column, viewId, entries);
        Collections.sort(entries, new Comparator<SortEntry<T>>() {
            @Override
            public int compare(SortEntry<T> a, SortEntry<T> b) {
                int result = a.compareTo(b);
                return sortOrder == SORT_DESCENDING ? -result : result;
            }
        });
        items.clear();
        for (SortEntry<T> entry : entries) {
            items.add(entry.item);
        }
        refresh();
    }

    final void onItemClick(int row) {
        if (itemClickListener != null && row >= 0 && row < getRowCount()) {
            itemClickListener.onItemClick(table, getItem(row));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TableView tableView, Object item);
    }

    /** An item with the key it sorts by. */
    public static final class SortEntry<T> {
        public final T item;
        public String sortKey = "";
        public int sortType = SORT_TEXT;

        SortEntry(T item) {
            this.item = item;
        }

        int compareTo(SortEntry<T> other) {
            String a = sortKey == null ? "" : sortKey;
            String b = other.sortKey == null ? "" : other.sortKey;
            if (sortType == SORT_NUMBER) {
                return number(a).compareTo(number(b));
            }
            return a.compareTo(b);
        }

        private static BigDecimal number(String text) {
            String digits = text.replace(",", "").replace("%", "").trim();
            try {
                return new BigDecimal(digits);
            } catch (NumberFormatException e) {
                return BigDecimal.ZERO;
            }
        }
    }

    /** On a header cell: sorts by that column and cell. */
    public class HeaderTouchListener implements View.OnTouchListener {
        private final int column;

        public HeaderTouchListener(int column) {
            this.column = column;
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                sortBy(column, view.getId());
            }
            return true;
        }
    }

    /** On a row cell: hands the row's item to the item click listener. */
    public class RowTouchListener implements View.OnTouchListener {
        private final int row;

        public RowTouchListener(int row) {
            this.row = row;
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onItemClick(row);
            }
            return true;
        }
    }

    public class CellTouchListener extends RowTouchListener {
        public CellTouchListener(int row) {
            super(row);
        }

        public CellTouchListener(int row, int column) {
            super(row);
        }
    }
}
