package o;

import java.util.ArrayList;
import java.util.List;

/** The price rows of the batch-cancel panel, top to bottom. */
public class PriceTable {
    public static class Row {
        public final long price;

        public Row(long price) {
            this.price = price;
        }
    }

    public final List<Row> rows = new ArrayList<>();

    public Row rowAt(int index) {
        return rows.get(index);
    }

    public Row getItem(int index) {
        return rowAt(index);
    }
}
