package app;

/** A table row; its listener is told which row item was tapped. */
public final class TableRowView {
    public interface Listener<T> {
        void onRowClick(int row, T item);
    }
}
