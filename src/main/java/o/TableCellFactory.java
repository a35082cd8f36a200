package o;

/** Builds the cells of a table model: a header row from its titles, a body grid, and number columns. */
public final class TableCellFactory {
    private TableCellFactory() {
    }

    public static TableCell[] headerRow(String[] titles) {
        TableCell[] cells = new TableCell[titles.length];
        for (int i = 0; i < titles.length; i++) {
            cells[i] = new TableCell();
            cells[i].text = titles[i];
            cells[i].header = true;
        }
        return cells;
    }

    public static TableCell[][] grid(int rows, int columns) {
        TableCell[][] cells = new TableCell[rows][columns];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                cells[i][j] = new TableCell();
            }
        }
        return cells;
    }

    /** Marks the given columns of every row as number columns. */
    public static void markNumericColumn(TableCell[][] cells, int... columns) {
        for (TableCell[] row : cells) {
            for (int column : columns) {
                row[column].numeric = true;
            }
        }
    }
}
