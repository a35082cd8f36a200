package common;

/** Makes the cells of a TableDialog. */
public final class TableCellFactory {
    private TableCellFactory() {
    }

    /** A header cell for each title. */
    public static TableCell[] headerRow(String[] titles) {
        TableCell[] cells = new TableCell[titles.length];
        for (int i = 0; i < titles.length; i++) {
            cells[i] = new TableCell();
            cells[i].text = titles[i];
            cells[i].header = true;
        }
        return cells;
    }

    /** A grid of empty body cells. */
    public static TableCell[][] grid(int rows, int columns) {
        TableCell[][] cells = new TableCell[rows][columns];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                cells[i][j] = new TableCell();
            }
        }
        return cells;
    }

    /** Marks every cell of the column as a number. */
    public static void markNumericColumn(TableCell[][] cells, int column) {
        for (TableCell[] row : cells) {
            if (column < row.length) {
                row[column].numeric = true;
            }
        }
    }
}
