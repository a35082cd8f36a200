/*
 * Builds CellButton arrays for a table: a header row whose cells each get the header background,
 * and a grid of content cells that each get two content backgrounds. applyStyle then turns chosen
 * columns of a grid into right-aligned numeric cells with padding and separators. Every cell
 * starts with the same text sizes, a 90 by 40 size, a text colour and a line colour.
 */
package o;

import com.torlavia.trading.R;

import java.lang.reflect.Array;

public final class CellButtons {
    private static final char[] SEPARATORS = {'%', ','};
    private static final int CONTENT1_RES = R.drawable.stockplus_trade_background_table_cell_content1;
    private static final int CONTENT2_RES = R.drawable.stockplus_trade_background_table_cell_content2;
    private static final int HEADER_RES = R.drawable.stockplus_trade_background_table_cell_header;

    public static CellButton[] createButtons(String[] texts) {
        // Null or empty input gives null rather than an empty array, so callers must check for
        // null.
        if (texts == null || texts.length == 0) {
            return null;
        }
        int length = texts.length;
        CellButton[] buttons = new CellButton[length];
        for (int i = 0; i < length; i++) {
            buttons[i] = new CellButton();
            buttons[i].text = texts[i];
            // As ARGB ints, -16777216 is 0xFF000000 (opaque black) and -1315861 is 0xFFEBEBEB. The
            // gravity value 17 matches Android's Gravity.CENTER.
            buttons[i].textColor = -16777216;
            buttons[i].textSize = 14;
            buttons[i].smallTextSize = 12;
            // Each cell gets its own array, so changing one cell's backgrounds leaves the others
            // alone.
            buttons[i].backgrounds = new int[]{HEADER_RES};
            buttons[i].lineColor = -1315861;
            buttons[i].width = 90;
            buttons[i].height = 40;
            buttons[i].gravity = 17;
        }
        return buttons;
    }

    public static CellButton[][] createButtonGrid(int rows, int cols) {
        // Only zero counts are rejected. A negative count reaches Array.newInstance, which throws
        // NegativeArraySizeException.
        if (rows == 0 || cols == 0) {
            return null;
        }
        // With two dimensions this gives a rows-by-cols array; for example (3, 4) yields 3 rows of
        // 4 cells, and each cell is filled below.
        CellButton[][] buttons = (CellButton[][]) Array.newInstance(CellButton.class, rows, cols);
        for (int j = 0; j < rows; j++) {
            for (int col = 0; col < cols; col++) {
                buttons[j][col] = new CellButton();
                buttons[j][col].textColor = -16777216;
                buttons[j][col].textSize = 14;
                buttons[j][col].smallTextSize = 12;
                buttons[j][col].backgrounds = new int[]{CONTENT1_RES, CONTENT2_RES};
                buttons[j][col].lineColor = -1315861;
                buttons[j][col].width = 90;
                buttons[j][col].height = 40;
                buttons[j][col].gravity = 17;
            }
        }
        return buttons;
    }

    /**
     * cols lists column indexes, and each must be below every row's length or an
     * ArrayIndexOutOfBoundsException is thrown. For example, applyStyle(grid, 1, 2) styles columns
     * 1 and 2 in every row, and a null grid is ignored.
     */
    public static void applyStyle(CellButton[][] grid, int... cols) {
        if (grid == null) {
            return;
        }
        for (int i = 0; i < grid.length; i++) {
            for (int col : cols) {
                grid[i][col].padding = 10;
                // 21 matches Android's Gravity.RIGHT | Gravity.CENTER_VERTICAL (5 + 16).
                grid[i][col].gravity = 21;
                grid[i][col].numeric = true;
                // All styled cells share the one SEPARATORS array.
                grid[i][col].separators = SEPARATORS;
            }
        }
    }
}
