package o;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlavia.trading.R;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TradeTableAdapter extends TableAdapter<Object> {
    List<String> headers;
    private final Map<Integer, View> cachedViews;

    public TradeTableAdapter(Context context) {
        super(context);
        this.headers = new ArrayList<>();
        this.cachedViews = new HashMap<>();
    }

    @Override
    public final int getColumnCount() {
        return (this.headers.size() + 1) / 2;
    }

    @Override
    public final View getCellView(int rowIndex, int columnIndex, View convertView, ViewGroup parent) {
        try {
            View contentView;
            if (rowIndex == -1 && columnIndex == -1) {
                contentView = View.inflate(getContext(), R.layout.stockplus_trade_table_cell_title_single1_h, null);
            } else if (rowIndex == -1 && columnIndex == 0) {
                contentView = View.inflate(getContext(), R.layout.stockplus_trade_table_cell_title_double2_h, null);
            } else if (rowIndex == -1 && columnIndex > 0) {
                contentView = View.inflate(getContext(), R.layout.stockplus_trade_table_cell_title_double2_h_ns, null);
            } else if (columnIndex == -1) {
                contentView = View.inflate(getContext(), R.layout.stockplus_trade_table_cell_content_double_nodivider1, null);
            } else {
                contentView = View.inflate(getContext(), R.layout.stockplus_trade_table_cell_content_double2, null);
            }
            TextView primaryText = contentView.findViewById(R.id.text);
            TextView leftText = contentView.findViewById(R.id.text1);
            TextView rightText = contentView.findViewById(R.id.text2);
            String cellText;
            if (rowIndex == -1) {
                if (columnIndex == -1) {
                    cellText = getContext().getString(R.string.stockplus_trade_balance_title_stock_name);
                    primaryText.setText(cellText);
                } else {
                    if (headers.size() >= (columnIndex * 2) + 1) {
                        cellText = headers.get(columnIndex * 2);
                        leftText.setText(cellText);
                    } else {
                        cellText = "";
                        leftText.setText(cellText);
                    }
                    if (headers.size() >= (columnIndex * 2) + 2) {
                        cellText = headers.get((columnIndex * 2) + 1);
                        rightText.setText(cellText);
                    } else {
                        cellText = "";
                        rightText.setText(cellText);
                    }
                }
                if (primaryText != null) {
                    CellStyler.applyWidth(getContext(), primaryText, getColumnWidth(columnIndex));
                    if (isSortedBy(columnIndex, primaryText.getId())) {
                        CellStyler.showSortIndicator(primaryText, getSortOrder());
                    }
                    primaryText.setOnTouchListener(new TableAdapter.HeaderTouchListener(columnIndex));
                    if (isSortedBy(columnIndex, R.id.text)) {
                        primaryText.setSelected(true);
                    } else {
                        primaryText.setSelected(false);
                    }
                }
                if (!(leftText == null || TextUtils.isEmpty(leftText.getText()))) {
                    CellStyler.applyWidth(getContext(), leftText, getColumnWidth(columnIndex));
                    if (columnIndex == 0) {
                        leftText.setOnTouchListener(new TableAdapter.HeaderTouchListener(columnIndex));
                        if (isSortedBy(columnIndex, leftText.getId())) {
                            CellStyler.showSortIndicator(leftText, getSortOrder());
                            leftText.setSelected(true);
                        } else {
                            leftText.setSelected(false);
                        }
                    }
                }
                if (!(rightText == null || TextUtils.isEmpty(rightText.getText()))) {
                    CellStyler.applyWidth(getContext(), rightText, getColumnWidth(columnIndex));
                    if (columnIndex == 0) {
                        rightText.setOnTouchListener(new TableAdapter.HeaderTouchListener(columnIndex));
                        if (isSortedBy(columnIndex, rightText.getId())) {
                            CellStyler.showSortIndicator(rightText, getSortOrder());
                            rightText.setSelected(true);
                        } else {
                            rightText.setSelected(false);
                        }
                    }
                }
            } else {
                if (columnIndex == -1) {
                    this.cachedViews.put(rowIndex, contentView);
                }
                CellStyler.applyRowBackground(rowIndex % 2 == 0, false, contentView);
                Object rowData = getItem(rowIndex);
                // Cell values are read reflectively from the class of the row data.
                if (columnIndex == -1) {
                    leftText.setText((CharSequence) ((Class) ClassLookup.find(10, 93, '\u0000')).getField("notify").get(rowData));
                    leftText.setGravity(83);
                    rightText.setText((CharSequence) ((Class) ClassLookup.find(10, 93, '\u0000')).getField("INotificationSideChannel$Default").get(rowData));
                    rightText.setGravity(51);
                    rightText.setTextColor(getContext().getResources().getColor(R.color.stockplus_trade_ks_gray_3));
                } else {
                    if (((AbstractCollection) ((Class) ClassLookup.find(10, 93, '\u0000')).getField("write").get(rowData)).size() >= (columnIndex * 2) + 1) {
                        leftText.setText((CharSequence) ((AbstractList) ((Class) ClassLookup.find(10, 93, '\u0000')).getField("write").get(rowData)).get(columnIndex * 2));
                    } else {
                        cellText = "";
                        leftText.setText(cellText);
                    }
                    if (((AbstractCollection) ((Class) ClassLookup.find(10, 93, '\u0000')).getField("write").get(rowData)).size() >= (columnIndex * 2) + 2) {
                        rightText.setText((CharSequence) ((AbstractList) ((Class) ClassLookup.find(10, 93, '\u0000')).getField("write").get(rowData)).get((columnIndex * 2) + 1));
                    } else {
                        cellText = "";
                        rightText.setText(cellText);
                    }
                    leftText.setGravity(21);
                    rightText.setGravity(21);
                }
                if (primaryText != null) {
                    CellStyler.applyWidth(getContext(), primaryText, getColumnWidth(columnIndex));
                    primaryText.setOnTouchListener(new TableAdapter.CellTouchListener(rowIndex, columnIndex));
                }
                if (!(leftText == null || rightText == null)) {
                    CellStyler.applyWidth(getContext(), leftText, getColumnWidth(columnIndex));
                    CellStyler.applyWidth(getContext(), rightText, getColumnWidth(columnIndex));
                    leftText.setOnTouchListener(new TableAdapter.CellTouchListener(rowIndex, columnIndex));
                    rightText.setOnTouchListener(new TableAdapter.CellTouchListener(rowIndex, columnIndex));
                }
            }
            return contentView;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final int getColumnWidth(int columnIndex) {
        int cellWidthDp = 87;
        if (columnIndex == -1) {
            cellWidthDp = 95;
        }
        return Math.round(getContext().getResources().getDisplayMetrics().density * cellWidthDp);
    }

    @Override
    public final int getRowHeight(int rowIndex) {
        return Math.round(getContext().getResources().getDisplayMetrics().density * 54.0f);
    }

    @Override
    public final void prepareSortKeys(int columnIndex, long columnId, ArrayList<TableAdapter.SortEntry<Object>> allItems) {
        try {
            for (TableAdapter.SortEntry<Object> item : allItems) {
                if (columnIndex == -1) {
                    item.sortKey = (String) ((Class) ClassLookup.find(10, 93, '\u0000')).getField("notify").get(item.item);
                    item.sortType = 0;
                } else {
                    String text = "";
                    if (((AbstractCollection) ((Class) ClassLookup.find(10, 93, '\u0000')).getField("write").get(item.item)).size() >= (columnIndex * 2) + 1) {
                        text = (String) ((AbstractList) ((Class) ClassLookup.find(10, 93, '\u0000')).getField("write").get(item.item)).get(columnIndex * 2);
                    }
                    String text2 = "";
                    if (((AbstractCollection) ((Class) ClassLookup.find(10, 93, '\u0000')).getField("write").get(item.item)).size() >= (columnIndex * 2) + 2) {
                        text2 = (String) ((AbstractList) ((Class) ClassLookup.find(10, 93, '\u0000')).getField("write").get(item.item)).get((columnIndex * 2) + 1);
                    }
                    StringBuilder builder = new StringBuilder("");
                    String sortKey;
                    if (columnId == R.id.text1) {
                        sortKey = text;
                    } else {
                        sortKey = text2;
                    }
                    item.sortKey = builder.append(sortKey).toString();
                    item.sortType = 1;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void clear() {
        super.clear();
        this.cachedViews.clear();
    }

    @Override
    public final boolean isRowMarked(int index) {
        return false;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
