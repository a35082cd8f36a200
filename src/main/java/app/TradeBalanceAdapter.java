/*
 * Drives a stock balance table: one fixed column (index -1) holding a single value per row, and
 * four scrolling columns (0 to 3) that each show two stacked values. The constructor gets an
 * OrderTypeOption by reflection, builds the header title pairs and eight visibility flags.
 * getCellView inflates a layout for the header or content case, fills it from titles or from row
 * item fields read reflectively by name, then applies widths from getColumnWidth and touch
 * listeners. prepareSortKeys turns the same fields into string sort keys, and readText's type
 * label feeds display, sorting and isRowValid alike.
 */
package app;

import o.CellStyler;
import o.TableAdapter;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;
import com.torlavia.trading.manager.order.OrderTypeOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row items are typed as Object; every value is read through public fields of the class that
 * ClassRegistry.lookup(10, 93, '\0') returns, so items must be instances of that class.
 */
public final class TradeBalanceAdapter extends TableAdapter<Object> {
    /**
     * One flag per text view in columns 0 to 3, two per column: column c uses indices 2c and 2c+1.
     * False blanks that text after it is set, so the cell keeps its layout but shows nothing.
     */
    final List<Boolean> visible = new ArrayList<>();
    /**
     * Same list object as visible, so changes made through either name are what getCellView reads.
     */
    List<Boolean> visibleAlias = visible;

    /**
     * Set once in the constructor; readText asks it for the name of any type code other than the
     * labeled one.
     */
    private OrderTypeOption option;
    /** Told when a balance row is tapped. */
    TableRowView.Listener<Object> itemListener;
    /** The header titles the answer may replace; the answer's list is used only when it has as many. */
    List<String> defaultHeaders = new ArrayList<>();
    List headers = defaultHeaders;

    /**
     * Row 0 holds the fixed column's single title; row c+1 holds the two titles of scrolling
     * column c, so getColumnCount and the header code both depend on this layout.
     */
    private String[][] titles;
    /**
     * Maps a row index to that row's fixed-column view; entries are replaced when the row is drawn
     * again and dropped only by clear().
     */
    final Map<Integer, View> viewCache;

    public TradeBalanceAdapter(Context context) {
        super(context);
        try {
            // get(null) only works because "cancel" is read as a static field of the looked-up
            // class; its value becomes the target of the asBinder call below.
            Object manager = ((Class) ClassRegistry.lookup(10, 4304, '\udb3f')).getField("cancel").get(null);
            OrderTypeOption typeOption;
            try {
                typeOption = (OrderTypeOption) ((Class) ClassRegistry.lookup(10, 4304, '\udb3f'))
                        .getMethod("asBinder", null).invoke(manager, null);
            } catch (Throwable e) {
                // rethrow the exception raised inside the reflective call
                Throwable cause = e.getCause();
                // A reflective call wraps the method's own exception, so the cause is thrown
                // instead; a throwable with no cause, such as one from the lookup or getMethod
                // itself, is rethrown as it is.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            option = typeOption;
            viewCache = new HashMap<Integer, View>();
            // Five title rows: one for the fixed column and one pair for each of the four
            // scrolling columns.
            titles = new String[][]{
                    {context.getString(com.torlavia.trading.R.string.stockplus_trade_balance_title_stock_name)},
                    {context.getString(com.torlavia.trading.R.string.stockplus_trade_balance_title_stock_eval),
                            context.getString(com.torlavia.trading.R.string.stockplus_trade_balance_title_stock_rate)},
                    {context.getString(com.torlavia.trading.R.string.stockplus_trade_balance_title_stock_quan),
                            context.getString(com.torlavia.trading.R.string.stockplus_trade_balance_title_stock_avail)},
                    {context.getString(com.torlavia.trading.R.string.stockplus_trade_balance_title_stock_buy_p),
                            context.getString(com.torlavia.trading.R.string.stockplus_trade_balance_title_stock_tot_eval)},
                    {context.getString(com.torlavia.trading.R.string.stockplus_trade_balance_title_stock_loan),
                            context.getString(com.torlavia.trading.R.string.stockplus_trade_balance_title_stock_type)},
            };

            // Exactly eight flags are needed because getCellView reads indices 0 to 7; a shorter
            // list would throw IndexOutOfBoundsException on the first content cell of the later
            // columns.
            visible.add(true);
            visible.add(true);
            visible.add(true);
            visible.add(true);
            visible.add(true);
            visible.add(true);
            visible.add(true);
            visible.add(true);
        } catch (Throwable thrown) {
            // rethrow lets checked reflective exceptions leave a constructor that declares none;
            // writing throw in front tells the compiler this path ends here.
            throw rethrow(thrown);
        }
    }

    @Override
    public int getColumnCount() {
        // Five title rows minus the fixed column's row gives four scrolling columns, numbered 0 to
        // 3.
        return titles.length - 1;
    }

    /**
     * Row -1 is the header and column -1 the fixed column; a fresh view is inflated on every call
     * and the recycled view v is never reused.
     */
    @Override
    public View getCellView(final int row, int col, View v, final ViewGroup parent) {
        try {
            View itemView;

            // 처음 타이틀 생성
            if (row == -1 && col == -1) {
                itemView = View.inflate(getContext(), com.torlavia.trading.R.layout.stockplus_trade_table_cell_title_single1_h, null);

            } else if (row == -1 && col != -1) {
                // Header and content cells of scrolling columns use two-line layouts read through
                // text1 and text2; fixed-column cells use single layouts read through text.
                itemView = View.inflate(getContext(), com.torlavia.trading.R.layout.stockplus_trade_table_cell_title_double2_h, null);

            } else if (col == -1) {
                itemView = View.inflate(getContext(), com.torlavia.trading.R.layout.stockplus_trade_table_cell_content_single1, null);

            } else {
                itemView = View.inflate(getContext(), com.torlavia.trading.R.layout.stockplus_trade_table_cell_content_double2, null);

            }

            // findViewById returns null for an id the layout lacks, and the null checks below rely
            // on that to tell single cells from two-line ones.
            TextView valueTextView = (TextView) itemView.findViewById(com.torlavia.trading.R.id.text);
            TextView addTextView = (TextView) itemView.findViewById(com.torlavia.trading.R.id.text1);
            TextView changeTextView = (TextView) itemView.findViewById(com.torlavia.trading.R.id.text2);

            if (row == -1) {

                if (col == -1) {
                    // col is -1 here, so this reads titles[0][0], the fixed column's only title.
                    valueTextView.setText(titles[col + 1][0]);
                } else {
                    // Each case reads the pair at titles[col + 1]; for example col 2 shows
                    // titles[3][0] on top and titles[3][1] below. Any column past 3 gets no
                    // titles.
                    switch (col) {
                        case 0:
                            //타이틀 2줄
                            addTextView.setText(titles[col + 1][0]);
                            changeTextView.setText(titles[col + 1][1]);
                            break;
                        case 1:  //타이틀 2줄
                            addTextView.setText(titles[col + 1][0]);
                            changeTextView.setText(titles[col + 1][1]);
                            break;
                        case 2:  //타이틀 2줄
                            addTextView.setText(titles[col + 1][0]);
                            changeTextView.setText(titles[col + 1][1]);
                            break;
                        case 3:
                            addTextView.setText(titles[col + 1][0]);
                            changeTextView.setText(titles[col + 1][1]);
                            break;
                        default:
                            break;
                    }

                }
                if (valueTextView != null) {
                    // Width comes from getColumnWidth, already scaled to pixels.
                    CellStyler.applyWidth(getContext(), valueTextView, getColumnWidth(col));
                    // isSortedBy matches both the column and the text view id, so in a two-line
                    // header only the half that was sorted on gets the order indicator.
                    if (isSortedBy(col, valueTextView.getId())) {
                        CellStyler.showSortIndicator(valueTextView, getSortOrder());
                    }
                    valueTextView.setOnTouchListener(new HeaderTouchListener(col));
                    //title line을 터치 했을때 색 셋팅
                    if (isSortedBy(col, com.torlavia.trading.R.id.text)) {
                        valueTextView.setSelected(true);
                    } else {
                        valueTextView.setSelected(false);
                    }

                }
                if (addTextView != null && changeTextView != null) {
                    CellStyler.applyWidth(getContext(), addTextView, getColumnWidth(col));
                    CellStyler.applyWidth(getContext(), changeTextView, getColumnWidth(col));
                    if (isSortedBy(col, addTextView.getId())) {
                        CellStyler.showSortIndicator(addTextView, getSortOrder());
                    }
                    if (isSortedBy(col, changeTextView.getId())) {
                        CellStyler.showSortIndicator(changeTextView, getSortOrder());
                    }

                    //click listener
                    addTextView.setOnTouchListener(new HeaderTouchListener(col));
                    changeTextView.setOnTouchListener(new HeaderTouchListener(col));

                    if (isSortedBy(col, addTextView.getId())) {
                        addTextView.setSelected(true);
                    } else {
                        addTextView.setSelected(false);
                    }

                    if (isSortedBy(col, changeTextView.getId())) {
                        changeTextView.setSelected(true);
                    } else {
                        changeTextView.setSelected(false);
                    }

                }


            } else {
                if (col == -1) {
                    // Only fixed-column cells are kept, one per row, and clear() clears them.
                    viewCache.put(row, itemView);
                }
                // Even rows pass true and odd rows false, giving alternating stripes: rows 0, 2, 4
                // share one background.
                CellStyler.applyRowBackground(row % 2 == 0 ? true : false, false, itemView);
                //값을 셋팅하기
                Object orders = getRowItem(row);
                switch (col) {
                    case -1:
                        // getField finds only public fields; a missing name throws
                        // NoSuchFieldException, which rethrow passes on unchecked.
                        valueTextView.setText((CharSequence) ((Class) ClassRegistry.lookup(10, 93, '\0')).getField("notify").get(orders));
                        valueTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        break;
                    case 0:
                        addTextView.setText((CharSequence) ((Class) ClassRegistry.lookup(10, 93, '\0')).getField("INotificationSideChannel$Stub").get(orders));
                        // Two decimals with grouping plus a percent sign: 1234.5 becomes
                        // "1,234.50%" in a locale using commas, since the default locale sets the
                        // separators.
                        changeTextView.setText(String.format("%,.2f", ((Class) ClassRegistry.lookup(10, 93, '\0')).getField("asBinder").getDouble(orders)) + "%");
                        addTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        changeTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        // Text is set first and blanked afterwards, so a hidden value still has to
                        // be readable from the item.
                        if (!visibleAlias.get(0)) {
                            addTextView.setText("");
                        }
                        if (!visibleAlias.get(1)) {
                            changeTextView.setText("");
                        }
                        break;
                    case 1:
                        // getLong needs a field whose type widens to long; the number is then
                        // formatted by CommonUtil.formatNumber.
                        addTextView.setText(CommonUtil.formatNumber(((Class) ClassRegistry.lookup(10, 93, '\0')).getField("INotificationSideChannel").getLong(orders)));
                        changeTextView.setText(CommonUtil.formatNumber(((Class) ClassRegistry.lookup(10, 93, '\0')).getField("INotificationSideChannel$Stub$Proxy").getLong(orders)));
                        addTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        changeTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        if (!visibleAlias.get(2)) {
                            addTextView.setText("");
                        }
                        if (!visibleAlias.get(3)) {
                            changeTextView.setText("");
                        }
                        break;
                    case 2:
                        addTextView.setText(CommonUtil.formatNumber(((Class) ClassRegistry.lookup(10, 93, '\0')).getField("cancelAll").getLong(orders)));
                        changeTextView.setText((CharSequence) ((Class) ClassRegistry.lookup(10, 93, '\0')).getField("setDefaultImpl").get(orders));

                        addTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        changeTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        if (!visibleAlias.get(4)) {
                            addTextView.setText("");
                        }
                        if (!visibleAlias.get(5)) {
                            changeTextView.setText("");
                        }
                        break;
                    case 3:
                        addTextView.setText((CharSequence) ((Class) ClassRegistry.lookup(10, 93, '\0')).getField("read").get(orders));
                        // The lower line shows readText's label or its error text, the same string
                        // isRowValid checks.
                        changeTextView.setText(readText(orders));
                        addTextView.setGravity(Gravity.CENTER);
                        changeTextView.setGravity(Gravity.CENTER);
                        if (!visibleAlias.get(6)) {
                            addTextView.setText("");
                        }
                        if (!visibleAlias.get(7)) {
                            changeTextView.setText("");
                        }
                        break;
                    default:
                        break;
                }

                // Only column 0 is colored by CellStyler.setSignColor; every other two-line cell
                // is reset to black.
                if (col == 0) {
                    CellStyler.setSignColor(getContext(), addTextView);
                    CellStyler.setSignColor(getContext(), changeTextView);
                } else {
                    // For the fixed column both two-line views are null, so its text color is left
                    // as the layout sets it.
                    if (addTextView != null && changeTextView != null) {
                        if (addTextView != null) {
                            addTextView.setTextColor(Color.BLACK);
                        }
                        if (changeTextView != null) {
                            changeTextView.setTextColor(Color.BLACK);
                        }
                    }
                }
                // Content cells get listeners carrying both row and col, unlike header listeners,
                // which carry only col.
                if (valueTextView != null) {
                    CellStyler.applyWidth(getContext(), valueTextView, getColumnWidth(col));
                    //click listener
                    valueTextView.setOnTouchListener(new CellTouchListener(row, col));
                }
                //clicklistener
                if (addTextView != null && changeTextView != null) {
                    CellStyler.applyWidth(getContext(), addTextView, getColumnWidth(col));
                    CellStyler.applyWidth(getContext(), changeTextView, getColumnWidth(col));
                    addTextView.setOnTouchListener(new CellTouchListener(row, col));
                    changeTextView.setOnTouchListener(new CellTouchListener(row, col));
                }

            }

            return itemView;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Widths are in density-independent units scaled by screen density: column 2 at density 2.0
     * gives 95 × 2 = 190 pixels. A column outside -1 to 3 gets width 0.
     */
    @Override
    public int getColumnWidth(int col) {
        int pixel_width = 0;
        switch (col) {
            case -1:
                pixel_width = 85;
                break;
            case 0:
                pixel_width = 85;
                break;
            case 1:
                pixel_width = 75;
                break;
            case 2:
                pixel_width = 95;
                break;
            case 3:
                pixel_width = 85;
                break;
        }
        return Math.round(pixel_width
                * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Every row is 55 units high whatever its index; at density 3.0 that rounds to 165 pixels.
     */
    @Override
    public int getRowHeight(int row) {
        int pixel_width = 55;
        return Math.round(pixel_width
                * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Unscaled row height, in the same units getRowHeight multiplies by density.
     */
    public static int defaultRowHeight() {
        return 55;
    }

    /**
     * r is the column being sorted and c the id of the tapped text view: text1 picks the upper
     * value, any other id the lower one. Each entry's key is read from the same field its cell
     * displays; sortType is 0 for columns -1 and 3 and 1 for columns 0 to 2, and how each type is
     * compared is left to TableAdapter.
     */
    @Override
    public void prepareSortKeys(int r, long c, ArrayList<TableAdapter.SortEntry<Object>> cells) {
        try {
            for (TableAdapter.SortEntry<Object> config : cells) {
                Object item;
                Class itemClass;
                String fieldName;

                switch (r) {
                    case -1:
                        config.sortKey = (String) ((Class) ClassRegistry.lookup(10, 93, '\0')).getField("notify").get(config.item);
                        config.sortType = 0;
                        break;
                    case 0:
                        if (c == com.torlavia.trading.R.id.text1) {
                            item = config.item;
                            itemClass = (Class) ClassRegistry.lookup(10, 93, '\0');
                            fieldName = "INotificationSideChannel$Stub";
                        } else {
                            item = config.item;
                            itemClass = (Class) ClassRegistry.lookup(10, 93, '\0');
                            fieldName = "asBinder";
                        }

                        // Appending an Object gives "null" for a null value, and a double appears
                        // unformatted, so 12.5 becomes "12.5" rather than "12.50%".
                        config.sortKey = (new StringBuilder("")).append(itemClass.getField(fieldName).get(item)).toString();
                        config.sortType = 1;
                        break;
                    case 1:
                        if (c == com.torlavia.trading.R.id.text1) {
                            item = config.item;
                            itemClass = (Class) ClassRegistry.lookup(10, 93, '\0');
                            fieldName = "INotificationSideChannel";
                        } else {
                            item = config.item;
                            itemClass = (Class) ClassRegistry.lookup(10, 93, '\0');
                            fieldName = "INotificationSideChannel$Stub$Proxy";
                        }

                        // The long is keyed as plain digits with no grouping, so 1500 becomes
                        // "1500".
                        config.sortKey = (new StringBuilder("")).append(itemClass.getField(fieldName).getLong(item)).toString();
                        config.sortType = 1;
                        break;
                    case 2:
                        if (c == com.torlavia.trading.R.id.text1) {
                            item = config.item;
                            itemClass = (Class) ClassRegistry.lookup(10, 93, '\0');
                            fieldName = "cancelAll";
                        } else {
                            item = config.item;
                            itemClass = (Class) ClassRegistry.lookup(10, 93, '\0');
                            fieldName = "setDefaultImpl";
                        }

                        config.sortKey = (new StringBuilder("")).append(itemClass.getField(fieldName).get(item)).toString();
                        config.sortType = 1;
                        break;
                    case 3:
                        if (c == com.torlavia.trading.R.id.text1) {
                            config.sortKey = (new StringBuilder("")).append((String) ((Class) ClassRegistry.lookup(10, 93, '\0')).getField("read").get(config.item)).toString();
                        } else {
                            config.sortKey = (new StringBuilder("")).append(readText(config.item)).toString();
                        }

                        config.sortType = 0;
                    default:
                        break;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * A row is valid when readText does not return its error text; a reflection failure inside
     * readText is thrown instead of counted as invalid.
     */
    public boolean isRowValid(int row) {
        return !readText(getRowItem(row)).equals("데이터 오류");
    }

    @Override
    public void clear() {
        // The base adapter is cleared first, then the cached fixed-column views, so no view of a
        // removed row stays reachable through viewCache.
        super.clear();
        viewCache.clear();
    }

    /**
     * Maps the item's getInterfaceDescriptor code to a label. A null or empty code gives the error
     * text. A code equal to OrderTypeOption.labeledTypeCode() gives the item's
     * RemoteActionCompatParcelizer text when it is non-empty, else defaultTypeLabel(). Any other
     * code is named by option.getTradeTypeName, and an empty name gives the error text.
     */
    private String readText(Object item) {
        try {
            if (((Class) ClassRegistry.lookup(10, 93, '\0')).getField("getInterfaceDescriptor").get(item) != null
                    && ((String) ((Class) ClassRegistry.lookup(10, 93, '\0')).getField("getInterfaceDescriptor").get(item)).length() != 0) {
                if (((Class) ClassRegistry.lookup(10, 93, '\0')).getField("getInterfaceDescriptor").get(item).equals(OrderTypeOption.labeledTypeCode())) {
                    if (((Class) ClassRegistry.lookup(10, 93, '\0')).getField("RemoteActionCompatParcelizer").get(item) != null
                            && ((String) ((Class) ClassRegistry.lookup(10, 93, '\0')).getField("RemoteActionCompatParcelizer").get(item)).length() != 0) {
                        return (String) ((Class) ClassRegistry.lookup(10, 93, '\0')).getField("RemoteActionCompatParcelizer").get(item);
                    }
                    return OrderTypeOption.defaultTypeLabel();
                }
                // The lookup name reaches option only after the null and empty checks above, so it
                // always receives a non-empty code.
                String isSrv = option.getTradeTypeName((String) ((Class) ClassRegistry.lookup(10, 93, '\0')).getField("getInterfaceDescriptor").get(item));
                if (isSrv.equals("")) {
                    return "데이터 오류";
                }
                return isSrv;
            }
            return "데이터 오류";
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked ones included, is
        // thrown unchanged; the RuntimeException return type only lets callers write throw
        // rethrow(x) to end a path.
        throw (T) thrown;
    }
}
