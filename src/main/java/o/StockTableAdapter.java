/*
 * Builds the cells of a table of StockData rows. Row -1 is the header and column -1 is the leading
 * label column. getCellView chooses a layout by position and fills header cells from LABELS and
 * body cells from the row's fields. It colours the change column by sign, applies column widths
 * and attaches touch listeners. Tapping the lower label of the column 2 header flips showAlternate
 * and refreshes. That switches both that header label and each row's second lower text in column
 * 2.
 */
package o;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlavia.trading.R;

import java.util.ArrayList;

public final class StockTableAdapter extends TableAdapter<StockData.Row> {
    /**
     * Indexed by column + 1. Entry 0 is the corner, entries 1 and 2 are columns 0 and 1, and entry
     * 3 is column 2, whose [1] or [2] is chosen by showAlternate.
     */
    private static final String[][] LABELS = {new String[]{""}, new String[]{"", ""}, new String[]{"", ""}, new String[]{"", "", ""}};
    /**
     * Flipped by ToggleTouchListener and read for column 2 in both the header and the body.
     */
    private boolean showAlternate = false;

    public StockTableAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getColumnCount() {
        // 4 - 1 = 3 data columns, numbered 0 to 2. The label column -1 is not counted.
        return LABELS.length - 1;
    }

    @Override
    public final View getCellView(int row, int column, View view, ViewGroup viewGroup) {
        View inflate;
        // The corner uses a single title, the column 2 header a markdown variant, other headers a
        // double title, the label column a double without divider, and all other cells a double.
        if (row == -1 && column == -1) {
            inflate = View.inflate(getContext(), R.layout.stockplus_trade_table_cell_title_single1, null);
        } else if (row == -1 && column == 2) {
            inflate = View.inflate(getContext(), R.layout.stockplus_trade_table_cell_title_double_markdown2, null);
        } else if (row == -1) {
            inflate = View.inflate(getContext(), R.layout.stockplus_trade_table_cell_title_double2, null);
        } else if (column == -1) {
            inflate = View.inflate(getContext(), R.layout.stockplus_trade_table_cell_content_double_nodivider1, null);
        } else {
            inflate = View.inflate(getContext(), R.layout.stockplus_trade_table_cell_content_double2, null);
        }
        View view2 = inflate;
        TextView textView = (TextView) view2.findViewById(R.id.text);
        TextView textView2 = (TextView) view2.findViewById(R.id.text1);
        TextView textView3 = (TextView) view2.findViewById(R.id.text2);
        // The header branch null-checks each view before styling it. The body branch uses text1
        // and text2 directly.
        if (row == -1) {
            if (column == -1) {
                textView.setText(LABELS[column + 1][0]);
            } else if (column == 0) {
                textView2.setText(LABELS[column + 1][0]);
                textView3.setText(LABELS[column + 1][1]);
            } else if (column == 1) {
                textView2.setText(LABELS[column + 1][0]);
                textView3.setText(LABELS[column + 1][1]);
            } else if (column == 2) {
                textView2.setText(LABELS[column + 1][0]);
                int labelIndex = column + 1;
                // The top text is always LABELS[3][0]. The bottom text is [1] when showAlternate
                // is true and [2] otherwise.
                if (this.showAlternate) {
                    textView3.setText(LABELS[labelIndex][1]);
                } else {
                    textView3.setText(LABELS[labelIndex][2]);
                }
            }
            if (textView != null) {
                CellStyler.applyWidth(getContext(), textView, getColumnWidth(column));
            }
            if (textView2 != null) {
                CellStyler.applyWidth(getContext(), textView2, getColumnWidth(column));
            }
            if (textView3 != null) {
                CellStyler.applyWidth(getContext(), textView3, getColumnWidth(column));
            }
            if (column == 2) {
                // Only the column 2 header gets the toggle. Other header views have their listener
                // cleared.
                ToggleTouchListener toggleTouchListener = new ToggleTouchListener();
                textView3.setOnTouchListener(toggleTouchListener);
            } else if (textView3 != null) {
                textView3.setOnTouchListener(null);
            }
            return view2;
        }
        // The background depends on whether the row is even or odd and on getRowColor(row).
        CellStyler.applyRowBackground(row % 2 == 0, getRowColor(row), view2);
        StockData.Row rowData = getRowItem(row);
        int color = getContext().getResources().getColor(R.color.stockplus_trade_price_color_up);
        int color2 = getContext().getResources().getColor(R.color.stockplus_trade_price_color_down);
        if (column == -1) {
            textView2.setText(rowData.labelTop);
            textView3.setText(rowData.labelBottom);
            // Gravity 17 is CENTER, 19 is LEFT | CENTER_VERTICAL and 21 is RIGHT |
            // CENTER_VERTICAL.
            textView2.setGravity(17);
            textView3.setGravity(19);
        } else if (column == 0) {
            textView2.setText(rowData.changeAmount);
            textView3.setText(rowData.changeRate);
            textView2.setGravity(21);
            textView3.setGravity(21);
        } else if (column == 1) {
            textView2.setText(rowData.column1Top);
            textView3.setText(rowData.column1Bottom);
            textView2.setGravity(21);
            textView3.setGravity(21);
        } else if (column == 2) {
            textView2.setText(rowData.column2Top);
            if (this.showAlternate) {
                textView3.setText(rowData.column2BottomAlt);
            } else {
                textView3.setText(rowData.column2Bottom);
            }
            textView2.setGravity(21);
            textView3.setGravity(21);
        }
        if (column == 0) {
            try {
                // Commas are removed before parsing, so "1,250" gives 1250 and the up colour, and
                // "-30" gives the down colour. Zero, a decimal such as "1.5", or any parse
                // exception gives black, which is -16777216 or 0xFF000000.
                int parseInt = Integer.parseInt(rowData.changeAmount.replace(",", "").trim());
                if (parseInt > 0) {
                    textView2.setTextColor(color);
                } else if (parseInt < 0) {
                    textView2.setTextColor(color2);
                } else {
                    textView2.setTextColor(-16777216);
                }
            } catch (Exception e) {
                textView2.setTextColor(-16777216);
            }
            try {
                // The percent sign is removed as well, so "+2.5%" parses as 2.5 and gets the up
                // colour.
                float parseFloat = Float.parseFloat(rowData.changeRate.replace(",", "").replace("%", "").trim());
                if (parseFloat > 0.0f) {
                    textView3.setTextColor(color);
                } else if (parseFloat < 0.0f) {
                    textView3.setTextColor(color2);
                } else {
                    textView3.setTextColor(-16777216);
                }
            } catch (Exception e2) {
                textView3.setTextColor(-16777216);
            }
        } else {
            // Columns other than 0 are always black.
            textView2.setTextColor(-16777216);
            textView3.setTextColor(-16777216);
        }
        CellStyler.applyWidth(getContext(), textView2, getColumnWidth(column));
        CellStyler.applyWidth(getContext(), textView3, getColumnWidth(column));
        // Each body text view gets a RowTouchListener bound to this row index.
        textView2.setOnTouchListener(new TableAdapter.RowTouchListener(row));
        textView3.setOnTouchListener(new TableAdapter.RowTouchListener(row));
        return view2;
    }

    @Override
    public final int getColumnWidth(int column) {
        if (column == 2) {
            // Column 2 is 75 dp and every other column, including -1, is 85 dp. At density 2.0
            // that gives 150 and 170 px.
            return Math.round(getContext().getResources().getDisplayMetrics().density * 75.0f);
        }
        return Math.round(getContext().getResources().getDisplayMetrics().density * 85.0f);
    }

    @Override
    public final int getRowHeight(int row) {
        // Every row is 55 dp, which is 165 px at density 3.0.
        return Math.round(getContext().getResources().getDisplayMetrics().density * 55.0f);
    }

    @Override
    public final boolean isRowMarked(int row) {
        return false;
    }

    /**
     * Left empty, so the sort entries are not changed.
     */
    @Override
    public final void prepareSortKeys(int column, long viewId, ArrayList<TableAdapter.SortEntry<StockData.Row>> entries) {
    }

    public final class ToggleTouchListener implements View.OnTouchListener {
        private StockTableAdapter owner = StockTableAdapter.this;

        protected ToggleTouchListener() {
        }

        @Override
        @SuppressLint({"ClickableViewAccessibility"})
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            // Every event returns true, so the gesture stays with this view. Only ACTION_UP
            // toggles, so one tap flips the flag exactly once.
            if (motionEvent.getAction() != 1) {
                return true;
            }
            StockTableAdapter adapter = this.owner;
            adapter.showAlternate = !adapter.showAlternate;
            // refresh() runs after the flag flips, so the change can show in the rebuilt cells.
            this.owner.refresh();
            return true;
        }
    }
}
