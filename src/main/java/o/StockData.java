package o;

/** The rows of a stock table, as its adapter shows them (two lines to a cell). */
public final class StockData {
    private StockData() {
    }

    /**
     * One row: its title lines, the change and change rate, and the top and bottom lines of the next
     * two columns (the third column's bottom line in both of its forms; a header touch switches them).
     */
    public static final class Row {
        public String labelTop;
        public String labelBottom;
        public String changeAmount;
        public String changeRate;
        public String column1Top;
        public String column1Bottom;
        public String column2Top;
        public String column2Bottom;
        public String column2BottomAlt;
    }
}
