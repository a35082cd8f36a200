package o;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlavia.trading.R;

import java.util.ArrayList;

/**
 * The realized-profit table of the fills screen: the stock name over its code, then the buy over
 * the sell amount, the profit over its rate (coloured by sign) and the quantity, two labels a cell.
 */
public final class DetailAdapter extends TableAdapter<ProfitData.ProfitItem> {
    private static final String[][] HEADERS = {{"종목명", "종목코드"}, {"매수금액", "매도금액"}, {"실현손익", "수익률"},
            {"수량", ""}};

    public DetailAdapter(Context context) {
        super(context);
    }

    /** The upper and lower label of a row's cell in the column (-1 the name column). */
    private static String[] labels(ProfitData.ProfitItem item, int column) {
        switch (column) {
        case -1:
            return new String[]{item.name, item.code};
        case 0:
            return new String[]{item.buyAmount, item.sellAmount};
        case 1:
            return new String[]{item.profit, item.profitRate};
        default:
            return new String[]{item.quantity, ""};
        }
    }

    @Override
    public int getColumnCount() {
        return HEADERS.length - 1;
    }

    @Override
    public View getCellView(int row, int column, View convertView, ViewGroup parent) {
        View cell = View.inflate(getContext(), row == -1 ? R.layout.stockplus_trade_table_cell_title_double2_h
                : column == -1 ? R.layout.stockplus_trade_table_cell_content_double1
                : R.layout.stockplus_trade_table_cell_content_double2, null);
        TextView upper = (TextView) cell.findViewById(R.id.text1);
        TextView lower = (TextView) cell.findViewById(R.id.text2);
        String[] texts = row == -1 ? HEADERS[column + 1] : labels(getItem(row), column);
        upper.setText(texts[0]);
        lower.setText(texts[1]);
        for (TextView label : new TextView[]{upper, lower}) {
            CellStyler.applyWidth(getContext(), label, getColumnWidth(column));
            if (row == -1) {
                if (isSortedBy(column, label.getId())) {
                    CellStyler.showSortIndicator(label, getSortOrder());
                }
                label.setOnTouchListener(new HeaderTouchListener(column));
            } else {
                // 19 is CENTER_VERTICAL | LEFT for the name column, 21 CENTER_VERTICAL | RIGHT for figures.
                label.setGravity(column == -1 ? 19 : 21);
                if (column == 1) {
                    CellStyler.setSignColor(getContext(), label);
                }
                label.setOnTouchListener(new RowTouchListener(row));
            }
        }
        if (row != -1) {
            CellStyler.applyRowBackground(row % 2 == 0, false, cell);
        }
        return cell;
    }

    @Override
    public int getColumnWidth(int column) {
        return Math.round(getContext().getResources().getDisplayMetrics().density * (column == -1 ? 105 : 85));
    }

    @Override
    public int getRowHeight(int row) {
        return Math.round(getContext().getResources().getDisplayMetrics().density * 55);
    }

    /** The name column sorts as text, the figures as numbers; text1 picks the upper label. */
    @Override
    public void prepareSortKeys(int column, long viewId, ArrayList<SortEntry<ProfitData.ProfitItem>> entries) {
        for (SortEntry<ProfitData.ProfitItem> entry : entries) {
            String[] texts = labels(entry.item, column);
            entry.sortKey = viewId == R.id.text1 ? texts[0] : texts[1];
            entry.sortType = column == -1 ? SORT_TEXT : SORT_NUMBER;
        }
    }
}
