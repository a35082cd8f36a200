package o;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Shows a TableAdapter: the header row, then one line of cells per item, each cell as wide and
 * high as the adapter says; the table scrolls both ways. Scrolling to the bottom tells the
 * scroll-end listener (which loads the next page).
 */
public class TableView extends ScrollView {
    private final LinearLayout rows;
    private TableAdapter<?> adapter;
    private OnVerticalScrollEndListener scrollEndListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        horizontal.addView(rows);
        addView(horizontal);
    }

    public void setAdapter(TableAdapter<?> tableAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = tableAdapter;
        if (adapter != null) {
            adapter.table = this;
            adapter.registerDataSetObserver(observer);
        }
        build();
    }

    public TableAdapter<?> getAdapter() {
        return adapter;
    }

    public void setVerticalScrollEndListener(OnVerticalScrollEndListener listener) {
        scrollEndListener = listener;
    }

    private void build() {
        rows.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int row = -1; row < adapter.getRowCount(); row++) {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (int column = -1; column < adapter.getColumnCount(); column++) {
                View cell = adapter.getCellView(row, column, null, line);
                line.addView(cell, new LinearLayout.LayoutParams(adapter.getColumnWidth(column), adapter.getRowHeight(row)));
            }
            rows.addView(line);
        }
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        View content = getChildAt(0);
        if (scrollEndListener != null && top > oldTop && content != null
                && top + getHeight() >= content.getHeight()) {
            scrollEndListener.onVerticalScrollEnd();
        }
    }

    public interface OnVerticalScrollEndListener {
        void onVerticalScrollEnd();
    }

    /** The name the conclusion screen gives the same listener. */
    public interface ScrollEndListener extends OnVerticalScrollEndListener {
    }
}
