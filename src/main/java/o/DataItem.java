package o;

/** An item of a {@link DataListView}. */
public interface DataItem {
}
