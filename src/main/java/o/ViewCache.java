package o;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;

/** The cell views a table adapter has built, by row and column (both from -1, the header ones). */
public class ViewCache {
    public final HashMap<Long, View> views = new HashMap<>();
    /** The positions that hold a cached view. */
    public final HashSet<Long> cells = new HashSet<>();

    private static long key(int row, int column) {
        return ((long) (row + 1) << 32) | (column + 1);
    }

    public View getCachedView(int row, int column) {
        return cells.contains(key(row, column)) ? views.get(key(row, column)) : null;
    }

    public void cacheView(int row, int column, View view) {
        cells.add(key(row, column));
        views.put(key(row, column), view);
    }
}
