package o;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Styles the cells of the trade tables: column widths, the sort arrow and the row stripes. */
public final class CellStyler {
    // 0xFFFFFFFF white for even rows, 0xFFF7F7F7 light gray for odd rows, 0xFFFFF4D6 pale yellow for
    // a highlighted row.
    private static final int EVEN_ROW = 0xFFFFFFFF;
    private static final int ODD_ROW = 0xFFF7F7F7;
    private static final int HIGHLIGHTED_ROW = 0xFFFFF4D6;

    private CellStyler() {
    }

    /** Gives the cell the column's width in pixels. */
    public static void applyWidth(Context context, TextView view, int width) {
        view.setWidth(width);
    }

    /** Appends the sort arrow to the header text: 0 ascending (▲), 1 descending (▼), else none. */
    public static void showSortIndicator(TextView view, int sortOrder) {
        if (sortOrder == 0) {
            view.setText(view.getText() + "▲");
        } else if (sortOrder == 1) {
            view.setText(view.getText() + "▼");
        }
    }

    /** Marks the selected header cell the same way as the sorted one. */
    public static void applyTag(TextView view, int sortOrder) {
        showSortIndicator(view, sortOrder);
    }

    /** Stripes the rows: white for even rows, light gray for odd ones; a highlighted row stands out. */
    public static void applyRowBackground(boolean even, boolean highlighted, View row) {
        row.setBackgroundColor(highlighted ? HIGHLIGHTED_ROW : even ? EVEN_ROW : ODD_ROW);
    }

    /** Colours a signed figure: red above zero, blue below, black at zero or blank. */
    public static void setSignColor(Context context, TextView view) {
        String text = view.getText().toString().replace(",", "").replace("%", "").trim();
        int color = 0xFF000000;
        if (text.startsWith("-")) {
            color = context.getResources().getColor(com.torlavia.trading.R.color.stockplus_trade_price_color_down);
        } else if (text.matches("\\+?[0-9.]*[1-9][0-9.]*")) {
            color = context.getResources().getColor(com.torlavia.trading.R.color.stockplus_trade_price_color_up);
        }
        view.setTextColor(color);
    }

    public static void applyRow(boolean even, boolean highlighted, View row) {
        applyRowBackground(even, highlighted, row);
    }
}
