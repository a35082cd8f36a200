/*
 * Table adapter for order rows with a leading column (-1) and columns 0 to 2. Each cell shows two
 * stacked text lines taken from an ItemInfo. The constructor gets an OrderTypeOption by
 * reflection, and getOrderTypeName uses it to turn order type codes into display names. Header
 * cells (row -1) get HeaderTouchListener and show the current sort through selection and an
 * indicator. Body cells get alternating backgrounds and CellTouchListener. prepareSortKeys builds
 * per-row keys for whichever column and line is sorted. All sizes are scaled by screen density.
 */
package app;

import o.CellStyler;
import o.OrderData.ItemInfo;
import o.TableAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;
import com.torlavia.trading.manager.order.OrderTypeOption;

import java.util.ArrayList;

public final class OrderTableAdapter extends TableAdapter<ItemInfo> {
    /**
     * Rows are indexed by column + 1, so they cover columns -1 to 2; with four rows,
     * getColumnCount returns 3, the columns other than -1.
     */
    private static final String[][] headerTitles = {{"", ""},
            {"", ""},
            {"", ""},
            {"", ""}};
    private OrderTypeOption orderTypeOption;

    public OrderTableAdapter(Context context) {
        super(context);
        try {
            // Reads the static field "cancel" of the resolved class and calls its no-argument
            // asBinder method to get the OrderTypeOption. Reflection errors are unwrapped to their
            // cause and rethrown unchecked, so construction fails instead of leaving
            // orderTypeOption null.
            Object instance = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
            OrderTypeOption option;
            try {
                option = (OrderTypeOption) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                        .getMethod("asBinder", null).invoke(instance, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.orderTypeOption = option;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final int getColumnCount() {
        return headerTitles.length - 1;
    }

    @Override
    public final View getCellView(int row, int column, View view, ViewGroup viewGroup) {
        View view2;
        // Row -1 means a header cell and column -1 the leading column; each of the four
        // combinations inflates its own layout.
        if (row == -1 && column == -1) {
            view2 = View.inflate(getContext(), com.torlavia.trading.R.layout.stockplus_trade_table_cell_title_double1, null);
        } else if (row == -1 && column != -1) {
            view2 = View.inflate(getContext(), com.torlavia.trading.R.layout.stockplus_trade_table_cell_title_double2_h, null);
        } else if (column == -1) {
            view2 = View.inflate(getContext(), com.torlavia.trading.R.layout.stockplus_trade_table_cell_content_double1, null);
        } else {
            view2 = View.inflate(getContext(), com.torlavia.trading.R.layout.stockplus_trade_table_cell_content_double2, null);
        }
        // Every layout is expected to provide text1 and text2, one for each stacked line.
        TextView textView = (TextView) view2.findViewById(com.torlavia.trading.R.id.text1);
        TextView textView2 = (TextView) view2.findViewById(com.torlavia.trading.R.id.text2);
        // For columns -1, 0, 1 and 2 the header lines come from headerTitles[column + 1]; any
        // other column keeps the inflated text.
        if (row == -1) {
            if (column != -1) {
                if (column != 0) {
                    if (column != 1) {
                        if (column == 2) {
                            textView.setText(headerTitles[column + 1][0]);
                            textView2.setText(headerTitles[column + 1][1]);
                        }
                    } else {
                        textView.setText(headerTitles[column + 1][0]);
                        textView2.setText(headerTitles[column + 1][1]);
                    }
                } else {
                    textView.setText(headerTitles[column + 1][0]);
                    textView2.setText(headerTitles[column + 1][1]);
                }
            } else {
                textView.setText(headerTitles[column + 1][0]);
                textView2.setText(headerTitles[column + 1][1]);
            }
            CellStyler.applyWidth(getContext(), textView, getColumnWidth(column));
            CellStyler.applyWidth(getContext(), textView2, getColumnWidth(column));
            // The sort indicator goes on whichever line matches the active sort, compared by view
            // id.
            if (isSortedBy(column, textView.getId())) {
                CellStyler.showSortIndicator(textView, getSortOrder());
            }
            if (isSortedBy(column, textView2.getId())) {
                CellStyler.showSortIndicator(textView2, getSortOrder());
            }
            // Touching either header line reports the column to HeaderTouchListener.
            textView.setOnTouchListener(new TableAdapter.HeaderTouchListener(column));
            textView2.setOnTouchListener(new TableAdapter.HeaderTouchListener(column));
            if (isSortedBy(column, com.torlavia.trading.R.id.text1)) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
            if (isSortedBy(column, com.torlavia.trading.R.id.text2)) {
                textView2.setSelected(true);
            } else {
                textView2.setSelected(false);
            }
        } else {
            // Even rows pass true, which alternates the background styling.
            CellStyler.applyRowBackground(row % 2 == 0, getRowColor(row), view2);
            ItemInfo item = getItem(row);
            // Columns map to: -1 stock name and order type, 0 price and quantity, 1 filled and
            // unfilled quantity, 2 order number and time. Gravity 19 is left and vertically
            // centred, 21 is right and vertically centred, and 17 is centred.
            if (column != -1) {
                if (column != 0) {
                    if (column != 1) {
                        if (column == 2) {
                            textView.setText(item.orderNumber);
                            textView2.setText(item.orderTime);
                            textView.setGravity(17);
                            textView2.setGravity(17);
                        }
                    } else {
                        textView.setText(CommonUtil.formatNumber(item.filledQuantity));
                        textView2.setText(CommonUtil.formatNumber(item.unfilledQuantity));
                        textView.setGravity(21);
                        textView2.setGravity(21);
                    }
                } else {
                    textView.setText(CommonUtil.formatNumber(item.orderPrice));
                    textView2.setText(CommonUtil.formatNumber(item.orderQuantity));
                    textView.setGravity(21);
                    textView2.setGravity(21);
                }
            } else {
                textView.setText(item.stockName);
                textView2.setText(getOrderTypeName(item));
                textView.setGravity(19);
                textView2.setGravity(19);
            }
            CellStyler.applyWidth(getContext(), textView, getColumnWidth(column));
            CellStyler.applyWidth(getContext(), textView2, getColumnWidth(column));
            // Touching a body line reports the row to CellTouchListener.
            textView.setOnTouchListener(new TableAdapter.CellTouchListener(row));
            textView2.setOnTouchListener(new TableAdapter.CellTouchListener(row));
        }
        return view2;
    }

    @Override
    public final int getColumnWidth(int column) {
        if (column == -1) {
            // Example: at density 2.0 the leading column is 210 px wide and the others are 170 px.
            return Math.round(getContext().getResources().getDisplayMetrics().density * 105.0f);
        }
        return Math.round(85.0f * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public final int getRowHeight(int row) {
        // Example: at density 2.0 each row is 110 px tall.
        return Math.round(55.0f * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public final void prepareSortKeys(int column, long viewId, ArrayList<TableAdapter.SortEntry<ItemInfo>> entries) {
        // viewId picks which line supplies the key. Columns -1 and 2 get sortType 0 and columns 0
        // and 1 get sortType 1; for any other column the entry is left unchanged. Appending to a
        // StringBuilder turns the field into text whatever its type.
        for (TableAdapter.SortEntry<ItemInfo> entry : entries) {
            if (column == -1) {
                StringBuilder sb = new StringBuilder();
                sb.append(viewId == com.torlavia.trading.R.id.text1 ? entry.item.stockName : getOrderTypeName(entry.item));
                entry.sortKey = sb.toString();
                entry.sortType = 0;
            } else if (column != 0) {
                if (column != 1) {
                    if (column == 2) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(viewId == com.torlavia.trading.R.id.text1 ? entry.item.orderNumber : entry.item.orderTime);
                        entry.sortKey = sb2.toString();
                        entry.sortType = 0;
                    }
                } else {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(viewId == com.torlavia.trading.R.id.text1 ? entry.item.filledQuantity : entry.item.unfilledQuantity);
                    entry.sortKey = sb3.toString();
                    entry.sortType = 1;
                }
            } else {
                StringBuilder sb4 = new StringBuilder();
                sb4.append(viewId == com.torlavia.trading.R.id.text1 ? entry.item.orderPrice : entry.item.orderQuantity);
                entry.sortKey = sb4.toString();
                entry.sortType = 1;
            }
        }
    }

    /**
     * A null or empty code gives "". The default code uses the row's own name, or the default name
     * when the row's is empty. Any other code is looked up through orderTypeOption.
     */
    private String getOrderTypeName(ItemInfo row) {
        if (row.orderTypeCode == null || row.orderTypeCode.length() == 0) {
            return "";
        }
        if (row.orderTypeCode.equals(OrderTypeOption.getDefaultCode())) {
            String str = row.orderTypeName;
            if (str == null || str.length() == 0) {
                return OrderTypeOption.getDefaultName();
            }
            return row.orderTypeName;
        }
        String name = orderTypeOption.getTradeTypeName(row.orderTypeCode);
        return name.equals("") ? "" : name;
    }

    @Override
    public final boolean isRowMarked(int row) {
        return false;
    }

    /**
     * Lets the constructor throw any Throwable unchecked; T is inferred at the call site, and the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
